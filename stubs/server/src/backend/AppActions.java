/*
 * Registers start-up handlers on the shared BackendServer: seed lookups by type (a missing or
 * unknown type gives an empty list, and dictionary entries come wrapped under dict_value), client
 * action and error logs appended to in-memory lists under their own locks, and userId-to-kfAccount
 * bindings answered with code 16001.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's start-up actions: runtime configuration, dictionaries, images, client logs and
 * the customer-service binding.
 */
class AppActions {

    private final BackendServer backend;
    final List<Map<String, String>> actionLogs = new ArrayList<>();
    final List<Map<String, String>> errorLogs = new ArrayList<>();
    private final Map<String, String> boundKfAccounts = new HashMap<>();

    AppActions(BackendServer backend) {
        this.backend = backend;
    }

    void register() {
        backend.on("getRuntimeConf", form -> backend.answer(BackendServer.SUCCESS, "请求成功",
                backend.seed.getAsJsonObject("runtimeConf")));
        backend.on("getDict", form -> backend.answer(BackendServer.SUCCESS, "请求成功",
                byType(backend.seed.getAsJsonObject("dicts"), form.get("type"), "dict_value")));
        backend.on("getImgList", form -> backend.answer(BackendServer.SUCCESS, "请求成功",
                byType(backend.seed.getAsJsonObject("images"), form.get("type"), null)));
        backend.on("clientActionLog", form -> {
            synchronized (actionLogs) {
                actionLogs.add(form);
            }
            return backend.answer(BackendServer.SUCCESS, "请求成功", null);
        });
        backend.on("recordErrorsLog", form -> {
            synchronized (errorLogs) {
                errorLogs.add(form);
            }
            System.out.println("[backend] error log from " + form.get("interface") + ":\n" + form.get("error"));
            return backend.answer(BackendServer.SUCCESS, "请求成功", null);
        });
        // 16001: the account is bound to this user
        backend.on("bind53kf", form -> {
            synchronized (boundKfAccounts) {
                boundKfAccounts.put(form.get("userId"), form.get("kfAccount"));
            }
            return backend.answer(16001, "绑定成功", null);
        });
    }

    /**
     * The seed's entries of one type as a list; text entries become {key: text}.
     */
    private static JsonArray byType(JsonObject table, String type, String textKey) {
        JsonArray list = new JsonArray();
        if (type == null || !table.has(type)) {
            return list;
        }
        for (var entry : table.getAsJsonArray(type)) {
            if (textKey != null) {
                JsonObject item = new JsonObject();
                item.add(textKey, entry);
                list.add(item);
            } else {
                list.add(entry);
            }
        }
        return list;
    }
}
