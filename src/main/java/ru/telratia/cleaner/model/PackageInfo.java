package ru.telratia.cleaner.model;

import android.graphics.drawable.Drawable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * An app in the exceptions list, stored by PackageInfoDao; two entries are equal when their
 * packages are.
 */
@Entity
public class PackageInfo {
    @Id
    public String pkg;
    public String appName;
    @Transient
    public Drawable icon;

    public PackageInfo() {
    }

    public PackageInfo(String pkg, String appName) {
        this.pkg = pkg;
        this.appName = appName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageInfo && pkg != null && pkg.equals(((PackageInfo) o).pkg);
    }

    @Override
    public int hashCode() {
        return pkg == null ? 0 : pkg.hashCode();
    }
}
