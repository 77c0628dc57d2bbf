/*
 * Stand-in for the LeanCloud (AVOS) server and the app's cloud functions, which can't be had: one
 * in-process store, filled afresh from the seed file avoscloud-seed.json at every
 * AVOSCloud.initialize. Work runs on one background thread and answers on the main thread.
 */
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

class Store {
    private static final int PAGE_SIZE = 10;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Map<String, LinkedHashMap<String, JSONObject>> tables = new HashMap<>();
    /** Each like as {userId, poemId}, oldest first. */
    private static final List<String[]> likes = new ArrayList<>();
    private static int seq;
    static Context context;

    interface Work<T> {
        T run() throws Exception;
    }

    interface Done<T> {
        void done(T result, AVException e);
    }

    static <T> void run(Work<T> work, Done<T> done) {
        WORKER.execute(() -> {
            T result = null;
            AVException error = null;
            try {
                // Every request runs one at a time on the single worker thread and under the class
                // lock, so one never sees another half done.
                synchronized (Store.class) {
                    result = work.run();
                }
            } catch (AVException e) {
                error = e;
            } catch (Exception e) {
                error = new AVException(AVException.SCRIPT_ERROR, String.valueOf(e.getMessage()));
            }
            T answer = result;
            AVException failure = error;
            new Handler(Looper.getMainLooper()).post(() -> done.done(answer, failure));
        });
    }

    static synchronized void reset(Context appContext) {
        context = appContext;
        tables.clear();
        likes.clear();
        seq = 0;
        AVUser.currentUser = null;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("avoscloud-seed.json")) {
            JSONObject seed = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (Iterator<String> names = seed.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray rows = seed.getJSONArray(name);
                for (int i = 0; i < rows.length(); i++) {
                    if (name.equals("likes")) {
                        likes.add(new String[]{rows.getJSONArray(i).getString(0), rows.getJSONArray(i).getString(1)});
                    } else {
                        // Seed rows get createdAt as an integer that counts up in load order,
                        // where LeanCloud stores a date.
                        JSONObject row = rows.getJSONObject(i).put("createdAt", seq++);
                        table(name).put(row.getString("objectId"), row);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the seed", e);
        }
    }

    static AVException notFound() {
        return new AVException(AVException.OBJECT_NOT_FOUND, "Could not find object.");
    }

    private static LinkedHashMap<String, JSONObject> table(String className) {
        LinkedHashMap<String, JSONObject> table = tables.get(className);
        if (table == null) tables.put(className, table = new LinkedHashMap<>());
        return table;
    }

    private static JSONObject pointer(String className, String objectId) throws JSONException {
        return new JSONObject().put("__type", "Pointer").put("className", className).put("objectId", objectId);
    }

    private static String pointerId(JSONObject row, String key) {
        JSONObject p = row.optJSONObject(key);
        return p == null ? null : p.optString("objectId", null);
    }

    /** The object as JSON; deep embeds the objects it points to, else they are pointers. */
    static JSONObject encode(AVObject o, boolean deep) {
        try {
            JSONObject json = new JSONObject().put("className", o.className).put("objectId", o.objectId);
            for (Map.Entry<String, Object> e : o.data.entrySet()) json.put(e.getKey(), value(e.getValue(), deep));
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object value(Object v, boolean deep) throws JSONException {
        if (v instanceof AVObject) {
            AVObject o = (AVObject) v;
            return deep ? encode(o, true).put("__type", "Pointer") : pointer(o.className, o.objectId);
        }
        if (v instanceof AVFile) return new JSONObject().put("__type", "File").put("name", ((AVFile) v).name).put("url", ((AVFile) v).url);
        return v == null ? JSONObject.NULL : v;
    }

    /** An object of its registered subclass from its JSON, with what it points to. */
    static AVObject decode(JSONObject json) throws JSONException {
        String className = json.getString("className");
        Class<? extends AVObject> type = AVObject.SUBCLASSES.get(className);
        AVObject o;
        try {
            o = type == null ? new AVObject() : type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        o.className = className;
        o.objectId = json.optString("objectId", null);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object v = json.get(key);
            if (key.equals("className") || key.equals("objectId") || key.equals("__type") || v == JSONObject.NULL) continue;
            if (v instanceof JSONObject && "Pointer".equals(((JSONObject) v).optString("__type"))) {
                v = decode((JSONObject) v);
            } else if (v instanceof JSONObject && "File".equals(((JSONObject) v).optString("__type"))) {
                v = new AVFile(((JSONObject) v).optString("name"), ((JSONObject) v).optString("url", null), null);
            }
            o.data.put(key, v);
        }
        return o;
    }

    /** The stored object with the objects it points to, as the server answers it: no password. */
    private static JSONObject resolve(String className, JSONObject row) throws JSONException {
        JSONObject json = new JSONObject().put("className", className);
        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object v = row.get(key);
            if (key.equals("password")) continue;
            // Every pointer is filled in with all of its target's fields, to any depth, as if
            // every query asked to include every key; LeanCloud answers a bare pointer unless
            // include names the key.
            if (v instanceof JSONObject && "Pointer".equals(((JSONObject) v).optString("__type"))) {
                String target = ((JSONObject) v).getString("className");
                JSONObject other = table(target).get(((JSONObject) v).getString("objectId"));
                // A pointer whose target row is gone is left out of the answer entirely.
                if (other == null) continue;
                v = resolve(target, other).put("__type", "Pointer");
            }
            json.put(key, v);
        }
        return json;
    }

    static AVObject fetch(String className, String objectId) throws JSONException {
        JSONObject row = table(className).get(objectId);
        return row == null ? null : decode(resolve(className, row));
    }

    private static List<AVObject> where(String className, Predicate<JSONObject> test) throws JSONException {
        List<AVObject> found = new ArrayList<>();
        for (JSONObject row : table(className).values()) {
            if (test.test(row)) found.add(fetch(className, row.getString("objectId")));
        }
        return found;
    }

    private static List<AVObject> page(List<AVObject> all, Map<String, ?> params) {
        int page = ((Number) params.get("page")).intValue();
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static void add(String className, String objectId, String key, int delta) throws JSONException {
        JSONObject row = table(className).get(objectId);
        if (row != null) row.put(key, row.optInt(key) + delta);
    }

    static AVObject save(AVObject o) throws JSONException, AVException {
        JSONObject fields = encode(o, false);
        if (o.objectId == null) {
            // A new object's id is its class name, a dash and the counter (with seq at 7, a new
            // Poem becomes Poem-7), and createdAt is that same counter; LeanCloud gives a
            // generated id and a date instead.
            JSONObject row = new JSONObject().put("objectId", o.className + "-" + seq).put("createdAt", seq++);
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("className") && !key.equals("objectId")) row.put(key, fields.get(key));
            }
            table(o.className).put(row.getString("objectId"), row);
            o.objectId = row.getString("objectId");
            if (o.className.equals("Poem") && row.optBoolean("isOriginal") && pointerId(row, "user") != null) {
                add("_User", pointerId(row, "user"), "originalPoemsCount", 1);
            }
        } else {
            JSONObject row = table(o.className).get(o.objectId);
            if (row == null) throw notFound();
            for (String key : o.dirty) row.put(key, fields.get(key));
        }
        o.dirty.clear();
        return o;
    }

    static AVObject delete(AVObject o) throws JSONException, AVException {
        JSONObject row = table(o.className).remove(o.objectId);
        if (row == null) throw notFound();
        if (o.className.equals("Poem")) {
            if (row.optBoolean("isOriginal") && pointerId(row, "user") != null) {
                add("_User", pointerId(row, "user"), "originalPoemsCount", -1);
            }
            for (String[] like : new ArrayList<>(likes)) {
                if (like[1].equals(o.objectId)) like(like[0], o.objectId, false);
            }
        }
        return o;
    }

    static AVUser signUp(AVUser user) throws JSONException, AVException {
        for (JSONObject row : table("_User").values()) {
            if (row.optString("username").equals(user.getString("username"))) {
                throw new AVException(AVException.USERNAME_TAKEN, "用户名已被占用");
            }
            if (row.optString("mobilePhoneNumber").equals(user.getMobilePhoneNumber())) {
                throw new AVException(AVException.USER_MOBILEPHONE_NUMBER_TAKEN, "手机号已被注册");
            }
        }
        return (AVUser) save(user);
    }

    static AVUser login(String phone, String password) throws JSONException, AVException {
        for (JSONObject row : table("_User").values()) {
            if (row.optString("mobilePhoneNumber").equals(phone) && row.optString("password").equals(password)) {
                return (AVUser) fetch("_User", row.getString("objectId"));
            }
        }
        throw new AVException(AVException.USERNAME_PASSWORD_MISMATCH, "手机号或密码错误");
    }

    private static String currentUserId() throws AVException {
        AVUser user = AVUser.currentUser;
        if (user == null) throw new AVException(AVException.NOT_LOGGED_IN, "未登录");
        return user.objectId;
    }

    private static String poemId(Map<String, ?> params) throws AVException {
        String id = (String) params.get("poemId");
        if (id == null || !table("Poem").containsKey(id)) throw notFound();
        return id;
    }

    private static boolean liked(String userId, String poemId) {
        for (String[] like : likes) {
            if (like[0].equals(userId) && like[1].equals(poemId)) return true;
        }
        return false;
    }

    private static void like(String userId, String poemId, boolean on) throws JSONException {
        if (liked(userId, poemId) == on) return;
        if (on) {
            likes.add(new String[]{userId, poemId});
        } else {
            for (Iterator<String[]> it = likes.iterator(); it.hasNext(); ) {
                String[] like = it.next();
                if (like[0].equals(userId) && like[1].equals(poemId)) it.remove();
            }
        }
        add("Poem", poemId, "likesCount", on ? 1 : -1);
        add("_User", userId, "likedPoemsCount", on ? 1 : -1);
    }

    /** Runs the app's cloud function of that name. */
    static Object call(String name, Map<String, ?> given) throws Exception {
        Map<String, ?> params = given == null ? new HashMap<String, Object>() : given;
        switch (name) {
            case "getRandomPoem": {
                List<String> ids = new ArrayList<>(table("Poem").keySet());
                return ids.isEmpty() ? null : fetch("Poem", ids.get(new Random().nextInt(ids.size())));
            }
            case "likePoem1":
                like(currentUserId(), poemId(params), true);
                return null;
            case "unlikePoem1":
                like(currentUserId(), poemId(params), false);
                return null;
            case "checkLikePoem1":
                return AVUser.currentUser != null && liked(AVUser.currentUser.objectId, poemId(params));
            case "getLikedPoems": {
                String userId = currentUserId();
                List<AVObject> poems = new ArrayList<>();
                for (String[] like : likes) {
                    if (like[0].equals(userId)) poems.add(fetch("Poem", like[1]));
                }
                Collections.reverse(poems);
                return page(poems, params);
            }
            case "getMyOriginalPoems": {
                String userId = currentUserId();
                List<AVObject> poems = where("Poem", row -> row.optBoolean("isOriginal") && userId.equals(pointerId(row, "user")));
                Collections.reverse(poems);
                return page(poems, params);
            }
            case "getPoemsOfPoetry":
                return page(where("Poem", row -> String.valueOf(params.get("poetryId")).equals(pointerId(row, "poetry"))), params);
            case "getPoemsByAuthor":
                return page(where("Poem", row -> String.valueOf(params.get("authorId")).equals(pointerId(row, "author"))), params);
            case "getAuthors":
                return page(where("Author", row -> true), params);
            case "getPoetries":
                return page(where("Poetry", row -> true), params);
            case "searchPoem": {
                String keyword = String.valueOf(params.get("keyword"));
                List<AVObject> found = new ArrayList<>();
                for (AVObject poem : where("Poem", row -> true)) {
                    AVObject author = poem.getAVObject("author");
                    String text = poem.getString("title") + "\n" + poem.getString("content") + "\n"
                            + (author == null ? "" : author.getString("name"));
                    if (text.contains(keyword)) found.add(poem);
                }
                return found;
            }
            case "checkMobilePhoneNumberExist": {
                HashMap<String, Object> result = new HashMap<>();
                result.put("exist", !where("_User", row -> row.optString("mobilePhoneNumber").equals(params.get("mobilePhoneNumber"))).isEmpty());
                return result;
            }
            case "resetPassword":
                if (!AVOSCloud.takeVerified(String.valueOf(params.get("phoneNumber")), (String) params.get("smsCode"))) {
                    throw new AVException(603, "无效的短信验证码");
                }
                for (JSONObject row : table("_User").values()) {
                    if (row.optString("mobilePhoneNumber").equals(params.get("phoneNumber"))) {
                        row.put("password", params.get("password"));
                        return null;
                    }
                }
                throw new AVException(AVException.OBJECT_NOT_FOUND, "该手机号未注册");
            case "cancelAccount": {
                String userId = currentUserId();
                for (String[] like : new ArrayList<>(likes)) {
                    if (like[0].equals(userId)) like(userId, like[1], false);
                }
                table("_User").remove(userId);
                return null;
            }
            default:
                throw new AVException(AVException.SCRIPT_ERROR, "No such cloud function: " + name);
        }
    }
}
