package stub;

import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the endpoints of achievements (gamifikasi_url =
 * /api/gamifikasi/v1/), the signed-in user's quests ("my-quest").
 *
 * <p>Quests live in the collection "quests" (data/achievements.json): id, code, name, logo,
 * description and misions [{id, name, description, urlAndroid, urlIos, subMisions [...]}]. What a
 * user has taken lives in "user_quests": id, user_id, quest_id, the ids of the missions done
 * ("done"), completedAt (set when the user takes the finished badge), createdAt, updatedAt. A
 * quest's progress is the share of its missions done, in percent.
 */
final class AchievementEndpoints {

    private static final String PATH = "/api/gamifikasi/v1/my-quest";

    private AchievementEndpoints() {
    }

    static void register(StubServer server) {
        // The fixed paths come before my-quest/{id}, which would take them too.
        server.route("GET", PATH + "/status", request -> signedIn(server, request, user -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("totalQuestAvailable", available(server, user).size());
            status.put("totalQuestsCompleted", taken(server, user, true).size());
            status.put("totalQuestsProgress", taken(server, user, false).size());
            return StubServer.Response.json(status);
        }));
        server.route("GET", PATH + "/summary", request -> signedIn(server, request, user -> {
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("availableQuest", available(server, user));
            summary.put("questCompleted", taken(server, user, true));
            summary.put("questInProgress", taken(server, user, false));
            return StubServer.Response.json(summary);
        }));
        server.route("GET", PATH + "/list/(available|in-progress|completed)", request -> signedIn(server, request, user -> {
            String kind = request.param(1);
            List<Map<String, Object>> list = "available".equals(kind) ? available(server, user) : taken(server, user, "completed".equals(kind));
            return StubServer.Response.json(Map.of("data", list));
        }));
        server.route("GET", PATH + "/available-detail/([^/]+)", request -> signedIn(server, request, user -> {
            Map<String, Object> quest = EventEndpoints.find(server, "quests", request.param(1));
            if (quest == null) {
                return notFound();
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id", quest.get("id"));
            detail.put("name", quest.get("name"));
            detail.put("misions", quest.get("misions"));
            return StubServer.Response.json(detail);
        }));
        // Taking an available badge starts its quest for the user.
        server.route("POST", PATH + "/take", request -> signedIn(server, request, user -> {
            String questId = AccountEndpoints.string((JsonObject) request.json(), "questId");
            Map<String, Object> quest = EventEndpoints.find(server, "quests", questId);
            if (quest == null) {
                return notFound();
            }
            for (Map<String, Object> mine : mine(server, user)) {
                if (questId.equals(mine.get("quest_id"))) {
                    return AccountEndpoints.apiError(400, "already_taken", "Lencana ini sudah Anda ambil");
                }
            }
            Map<String, Object> taken = new LinkedHashMap<>();
            taken.put("id", "uq-" + (server.collection("user_quests").size() + 1) + "-" + questId);
            taken.put("user_id", user);
            taken.put("quest_id", questId);
            taken.put("done", new ArrayList<>());
            taken.put("completedAt", null);
            taken.put("createdAt", now());
            taken.put("updatedAt", now());
            server.collection("user_quests").add(taken);
            return StubServer.Response.json(takeAnswer(server, taken));
        }));
        // Taking the badge of a quest whose missions are all done completes it.
        server.route("GET", PATH + "/complete-quest/([^/]+)", request -> signedIn(server, request, user -> {
            Map<String, Object> taken = own(server, user, request.param(1));
            if (taken == null) {
                return notFound();
            }
            if (progress(server, taken) < 100) {
                return AccountEndpoints.apiError(400, "quest_not_finished", "Selesaikan semua misi untuk mengambil lencana ini");
            }
            if (taken.get("completedAt") == null) {
                taken.put("completedAt", now());
                taken.put("updatedAt", now());
            }
            return StubServer.Response.json(takeAnswer(server, taken));
        }));
        server.route("GET", PATH + "/([^/]+)", request -> signedIn(server, request, user -> {
            Map<String, Object> taken = own(server, user, request.param(1));
            if (taken == null) {
                return notFound();
            }
            Map<String, Object> quest = EventEndpoints.find(server, "quests", String.valueOf(taken.get("quest_id")));
            Map<String, Object> detail = userQuest(server, taken);
            List<Map<String, Object>> missions = new ArrayList<>();
            for (Object item : (List<?>) quest.get("misions")) {
                Map<?, ?> mission = (Map<?, ?>) item;
                boolean done = ((List<?>) taken.get("done")).contains(mission.get("id"));
                Object at = done ? taken.get("updatedAt") : null;
                List<Map<String, Object>> subs = new ArrayList<>();
                for (Object sub : (List<?>) mission.get("subMisions")) {
                    Map<String, Object> subMission = new LinkedHashMap<>();
                    subMission.put("id", taken.get("id") + "-" + ((Map<?, ?>) sub).get("id"));
                    subMission.put("completedAt", at);
                    subMission.put("subMision", sub);
                    subs.add(subMission);
                }
                Map<String, Object> userMission = new LinkedHashMap<>();
                userMission.put("id", taken.get("id") + "-" + mission.get("id"));
                userMission.put("progress", done ? 100 : 0);
                userMission.put("completedAt", at);
                userMission.put("mision", mission);
                userMission.put("userQuestSubMisions", subs);
                missions.add(userMission);
            }
            detail.put("userQuestMisions", missions);
            return StubServer.Response.json(detail);
        }));
    }

    private interface UserAnswer {
        StubServer.Response answer(String user);
    }

    private static StubServer.Response signedIn(StubServer server, StubServer.Request request, UserAnswer answer) {
        String user = AccountEndpoints.userId(server, request);
        return user == null ? AccountEndpoints.apiError(401, "unauthorized", "Silakan masuk terlebih dahulu") : answer.answer(user);
    }

    /** The quests that the user has not taken, as a badge: id, code, name, logo, description. */
    private static List<Map<String, Object>> available(StubServer server, String user) {
        List<Object> takenIds = new ArrayList<>();
        mine(server, user).forEach(taken -> takenIds.add(taken.get("quest_id")));
        List<Map<String, Object>> badges = new ArrayList<>();
        for (Map<String, Object> quest : EventEndpoints.records(server, "quests")) {
            if (!takenIds.contains(quest.get("id"))) {
                badges.add(badge(quest));
            }
        }
        return badges;
    }

    /** The user's taken quests that are completed, or those still in progress. */
    private static List<Map<String, Object>> taken(StubServer server, String user, boolean completed) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> taken : mine(server, user)) {
            if ((taken.get("completedAt") != null) == completed) {
                list.add(userQuest(server, taken));
            }
        }
        return list;
    }

    private static Map<String, Object> userQuest(StubServer server, Map<String, Object> taken) {
        Map<String, Object> quest = new LinkedHashMap<>();
        quest.put("id", taken.get("id"));
        quest.put("progress", progress(server, taken));
        quest.put("completedAt", taken.get("completedAt"));
        quest.put("quest", badge(EventEndpoints.find(server, "quests", String.valueOf(taken.get("quest_id")))));
        return quest;
    }

    private static Map<String, Object> badge(Map<String, Object> quest) {
        Map<String, Object> badge = new LinkedHashMap<>();
        for (String key : new String[]{"id", "code", "name", "logo", "description"}) {
            badge.put(key, quest.get(key));
        }
        return badge;
    }

    private static int progress(StubServer server, Map<String, Object> taken) {
        Map<String, Object> quest = EventEndpoints.find(server, "quests", String.valueOf(taken.get("quest_id")));
        int missions = ((List<?>) quest.get("misions")).size();
        return missions == 0 ? 100 : 100 * ((List<?>) taken.get("done")).size() / missions;
    }

    private static Map<String, Object> takeAnswer(StubServer server, Map<String, Object> taken) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", taken.get("id"));
        answer.put("questId", taken.get("quest_id"));
        answer.put("userId", taken.get("user_id"));
        answer.put("progress", progress(server, taken));
        answer.put("completedAt", taken.get("completedAt"));
        answer.put("createdAt", taken.get("createdAt"));
        answer.put("updatedAt", taken.get("updatedAt"));
        return answer;
    }

    private static List<Map<String, Object>> mine(StubServer server, String user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> taken : EventEndpoints.records(server, "user_quests")) {
            if (user.equals(taken.get("user_id"))) {
                mine.add(taken);
            }
        }
        return mine;
    }

    private static Map<String, Object> own(StubServer server, String user, String id) {
        Map<String, Object> taken = EventEndpoints.find(server, "user_quests", id);
        return taken != null && user.equals(taken.get("user_id")) ? taken : null;
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(7)).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static StubServer.Response notFound() {
        return AccountEndpoints.apiError(404, "not_found", "Lencana tidak ditemukan");
    }
}
