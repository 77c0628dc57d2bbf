/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: an object of a class on
 * the server. Its saves, deletes and refreshes go to the in-process Store. It travels in Intents as
 * its JSON, and comes back as its registered subclass.
 */
package com.avos.avoscloud;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AVObject implements Parcelable {
    static final Map<String, Class<? extends AVObject>> SUBCLASSES = new HashMap<>();

    String className;
    String objectId;
    final Map<String, Object> data = new HashMap<>();
    /** Keys put since the object was last loaded or saved: a save writes only these. */
    final Set<String> dirty = new HashSet<>();

    public AVObject() {
        AVClassName name = getClass().getAnnotation(AVClassName.class);
        className = name == null ? null : name.value();
    }

    public static void registerSubclass(Class<? extends AVObject> type) {
        SUBCLASSES.put(type.getAnnotation(AVClassName.class).value(), type);
    }

    public String getObjectId() {
        return objectId;
    }

    public Object get(String key) {
        return data.get(key);
    }

    public void put(String key, Object value) {
        data.put(key, value);
        dirty.add(key);
    }

    /**
     * Any non-null value comes back as its toString() in this stub, unlike the LeanCloud SDK,
     * whose getString gives null for a value that is not a String.
     */
    public String getString(String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }

    public int getInt(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(data.get(key));
    }

    public AVObject getAVObject(String key) {
        Object value = data.get(key);
        return value instanceof AVObject ? (AVObject) value : null;
    }

    public AVFile getAVFile(String key) {
        Object value = data.get(key);
        return value instanceof AVFile ? (AVFile) value : null;
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(final SaveCallback callback) {
        Store.run(() -> Store.save(this), (saved, e) -> {
            if (callback != null) callback.done(e);
        });
    }

    public void deleteInBackground(final DeleteCallback callback) {
        Store.run(() -> Store.delete(this), (done, e) -> callback.done(e));
    }

    public void refreshInBackground(final RefreshCallback<AVObject> callback) {
        Store.run(() -> Store.fetch(className, objectId), (fresh, e) -> {
            if (fresh != null) {
                data.clear();
                data.putAll(fresh.data);
                dirty.clear();
            }
            callback.done(this, fresh == null && e == null ? Store.notFound() : e);
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(Store.encode(this, true).toString());
    }

    public static final Creator<AVObject> CREATOR = new Creator<AVObject>() {
        @Override
        public AVObject createFromParcel(Parcel in) {
            try {
                return Store.decode(new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public AVObject[] newArray(int size) {
            return new AVObject[size];
        }
    };
}
