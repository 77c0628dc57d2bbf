/*
 * Application object. On start it stores itself as the process-wide instance, registers the Poem,
 * Poetry and Author subclasses with the AVOSCloud SDK and initialises the SDK. It also keeps a
 * static list of activities that clearList finishes together, and it hands out the serif typeface.
 */
package com.valdafen.modernpoem;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.valdafen.modernpoem.models.Author;
import com.valdafen.modernpoem.models.Poem;
import com.valdafen.modernpoem.models.Poetry;

import java.util.ArrayList;
import java.util.List;

public class ModernApplication extends Application {
    /**
     * Set in onCreate; null before the application has been created.
     */
    private static ModernApplication instance;
    /**
     * The screens of a phone-code flow, finished together when the flow ends.
     */
    private static List<Activity> acList = new ArrayList<>();

    public static ModernApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registration comes before initialize, so objects of these backend classes come back as
        // the model types.
        AVObject.registerSubclass(Poem.class);
        AVObject.registerSubclass(Poetry.class);
        AVObject.registerSubclass(Author.class);
        // The backend stand-in in stubs/ takes no app id or key.
        AVOSCloud.initialize(this, "", "");
    }

    /**
     * 第二种字体
     */
    public Typeface getTypeface() {
        return Typeface.SERIF;
    }

    public static void setAcList(Activity activity) {
        // Entries stay until clearList, which finishes each one and then empties the list.
        acList.add(activity);
    }

    public static void clearList() {
        for (Activity activity : acList) {
            activity.finish();
        }
        acList.clear();
    }
}
