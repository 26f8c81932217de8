/*
 * Builds a query string for one ad format and hands it to the caller's callback. `generate` first
 * gets a generator from a `vi` created for a named implementation class; if that fails, it reports
 * "Internal Error." and stops. Otherwise it turns the configuration's subclass into a format name
 * and a `y22` request. It bundles these with the ad unit id into a `wi` and passes them to the
 * generator together with the callback wrapped in a `yd`. A `QueryData` only holds an `f62`, and
 * `getQuery` reads its `a` field.
 */
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.RemoteException;

import c.e.b.d.c.q.e_2;
import c.e.b.d.d.b_2;
import c.e.b.d.g.a.f62;
import c.e.b.d.g.a.nm;
import c.e.b.d.g.a.qi;
import c.e.b.d.g.a.ui;
import c.e.b.d.g.a.vi;
import c.e.b.d.g.a.wi;
import c.e.b.d.g.a.xi;
import c.e.b.d.g.a.y22;
import c.e.b.d.g.a.yd;

import com.google.android.gms.ads.AdSize;

public class QueryData {

    public f62 zzgrs;

    public static void generate(QueryDataConfiguration queryDataConfiguration, QueryDataGenerationCallback callback) {
        Context context = queryDataConfiguration.getContext();
        b_2<Context> wrappedContext = new b_2<>(context);
        qi generator;
        // Any of the three caught exceptions from creating or asking the generator ends the call
        // with one failure report, and no request is built.
        try {
            vi remoteCreator = e_2.a(context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", ui::a);
            xi instance = (xi) remoteCreator;
            // The same wrapped context is passed here and again in the second call below.
            generator = instance.d(wrappedContext, 12451009);
        } catch (RemoteException | nm | NullPointerException e) {
            callback.onFailure("Internal Error.");
            return;
        }
        String adUnitId = queryDataConfiguration.getAdUnitId();
        String format = getFormat(queryDataConfiguration);
        y22 request = getRequest(queryDataConfiguration);
        wi requestParcel = new wi(adUnitId, format, request);
        try {
            // On success the method returns at once, so the failure report below does not run.
            generator.a(wrappedContext, requestParcel, new yd(callback));
            return;
        } catch (RemoteException e) {
        }
        // Reached only when the generator call above throws `RemoteException`, so each `generate`
        // call reports at most one failure from this method.
        callback.onFailure("Internal Error.");
    }

    public QueryData(f62 query) {
        this.zzgrs = query;
    }
    /**
     * The checks run in a fixed order and the first match wins. For example, a
     * `BannerQueryDataConfiguration` gives "BANNER", and any subclass not listed gives "UNKNOWN".
     */
    private static String getFormat(QueryDataConfiguration queryDataConfiguration) {
        if (queryDataConfiguration instanceof BannerQueryDataConfiguration) {
            return "BANNER";
        }
        if (queryDataConfiguration instanceof InterstitialQueryDataConfiguration) {
            return "INTERSTITIAL";
        }
        if (queryDataConfiguration instanceof NativeQueryDataConfiguration) {
            return "NATIVE";
        }
        if (queryDataConfiguration instanceof RewardedQueryDataConfiguration) {
            return "REWARDED";
        }
        return "UNKNOWN";
    }
    /**
     * Uses the same subclass order as `getFormat`. Only banners pass extra data, the ad size and
     * context; interstitial and unmatched configurations both get a plain `new y22()`.
     */
    private static y22 getRequest(QueryDataConfiguration queryDataConfiguration) {
        if (queryDataConfiguration instanceof BannerQueryDataConfiguration) {
            AdSize adSize = ((BannerQueryDataConfiguration) queryDataConfiguration).getAdSize();
            return  new y22(queryDataConfiguration.getContext(), adSize);
        }
        if (queryDataConfiguration instanceof InterstitialQueryDataConfiguration) {
            return new y22();
        }
        if (queryDataConfiguration instanceof NativeQueryDataConfiguration) {
            queryDataConfiguration.getContext();
            return y22.f();
        }
        if (queryDataConfiguration instanceof RewardedQueryDataConfiguration) {
            return y22.g();
        }
        return new y22();

    }
    /**
     * Returns field `a` of the `f62` given to the constructor.
     */
    public String getQuery() {
        return zzgrs.a;
    }
}
