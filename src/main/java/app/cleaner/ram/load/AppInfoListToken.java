/*
 * A Gson TypeToken subclass that captures List<AppInfo>, letting Gson deserialize JSON into that
 * generic list type.
 */
package app.cleaner.ram.load;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ru.telratia.cleaner.model.AppInfo;
import ru.telratia.cleaner.ui.activity.ramloading.RamLoadingPresenter;

public class AppInfoListToken extends TypeToken<List<AppInfo>>
{
    public AppInfoListToken(RamLoadingPresenter presenter)
    {
    }
}
