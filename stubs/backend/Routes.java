/*
 * Stand-in for the telehealth backend: the HTTP routes. Paths are the server's own; the SDK finds
 * them through the links each answer carries (HATEOAS), starting from the base links that
 * POST /restws/api/sdk/ returns.
 */
package backend;

import static backend.TelehealthServer.API;
import static backend.TelehealthServer.links;
import static backend.TelehealthServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Routes {

    /** Base links: name → path under /restws/api/. */
    private static final String[] BASE_LINKS = {
            "initialization", "initialization",
            "platformTypes", "platformTypes",
            "enrollmentDisclaimer", "legal/enrollmentDisclaimer",
            "logMessage", "log",
            "userAuthWithCredentials", "auth",
            "enrollMember", "members",
            "memberSearch", "members/search",
            "practiceSearch", "practices/search",
            "providerSearch", "providers/search",
            "visitConfiguration", "visits/configuration",
            "buildVisit", "visits",
    };

    private Routes() {
    }

    static void register(TelehealthServer s) {
        s.on("POST", "/restws/api/sdk", call -> {
            if (!s.apiKey().equals(call.param("sdkApiKey"))) {
                throw new TelehealthServer.Failure(401, "invalid API key");
            }
            JsonArray links = new JsonArray();
            for (int i = 0; i < BASE_LINKS.length; i += 2) {
                links.add(obj("name", BASE_LINKS[i], "url", s.link(BASE_LINKS[i + 1])));
            }
            JsonObject body = obj("sdkAuthentication", obj("valid", true));
            body.add("links", links);
            call.ok(body);
        });
        s.on("GET", "/appConfig.json", call -> call.ok(s.state.seed.get("appConfig")));
        s.on("GET", API + "initialization", call -> {
            call.requireKey();
            call.ok(obj("initialization", initialization(s.state)));
        });
        s.on("POST", API + "log", call -> call.noContent());
    }

    /** The system configuration and reference lists the SDK caches at start. */
    static JsonObject initialization(BackendState state) {
        JsonArray states = new JsonArray();
        for (JsonElement st : state.seedList("states")) {
            JsonObject o = st.getAsJsonObject();
            states.add(obj("code", o.get("code").getAsString(), "name", o.get("name").getAsString(),
                    "legalResidence", true, "country", obj("code", "US", "name", "United States")));
        }
        JsonArray providerTypes = new JsonArray();
        for (JsonElement sp : state.seedList("specialties")) {
            JsonObject o = sp.getAsJsonObject();
            providerTypes.add(obj("resourceKey", o.get("key").getAsString(), "value", o.get("value").getAsString()));
        }
        JsonArray plans = new JsonArray();
        for (JsonElement hp : state.seedList("healthPlans")) {
            JsonObject o = hp.getAsJsonObject();
            JsonObject plan = obj("name", o.get("name").getAsString(), "qualifier", o.get("key").getAsString(),
                    "usesSuffix", false, "feedControlled", false);
            plan.add("id", obj("persistentId", o.get("key").getAsString(), "encryptedId", o.get("key").getAsString()));
            plans.add(plan);
        }
        JsonObject config = obj(
                "minPasswordLength", 8, "maxPasswordLength", 32,
                "passwordMustContainLetters", true, "passwordMustContainNumbers", true,
                "minimumNumberOfSpecialCharactersInPassword", 0,
                "genderSupportEnabled", true, "memberAddressRequired", false,
                "memberMiddleInitialCollected", false, "consumerMiddleNameHandling", "INITIAL",
                "dependentLinkingEnabled", true, "maxVideoInvites", 2, "showProviderRating", true,
                "cancelAppointmentEnabled", true, "appointmentReadinessEnabled", true, "currencyCode", "USD",
                "showOptionToSendVisitSummary", true, "formattedCustomerSupportPhone", "1-800-555-0100",
                "secureMessageAttachmentMaxSizeKB", 5120);
        config.add("biologicalSexes", array(
                obj("genderEnum", "MALE", "genderText", "Male", "genderSymbol", "M"),
                obj("genderEnum", "FEMALE", "genderText", "Female", "genderSymbol", "F")));
        config.add("genderIdentities", array(
                obj("genderKey", "MAN", "genderText", "Man"), obj("genderKey", "WOMAN", "genderText", "Woman"),
                obj("genderKey", "NON_BINARY", "genderText", "Non-binary")));
        JsonObject init = new JsonObject();
        init.add("systemConfiguration", config);
        init.add("states", states);
        init.add("countries", array(obj("code", "US", "name", "United States")));
        init.get("countries").getAsJsonArray().get(0).getAsJsonObject().add("states", states);
        init.add("providerTypes", providerTypes);
        init.add("healthPlans", plans);
        init.add("languages", array(obj("resourceKey", "en", "value", "English")));
        init.add("creditCards", array(
                obj("name", "Visa", "type", "VISA", "regex", "^4[0-9]{12}(?:[0-9]{3})?$", "cvvLength", 3),
                obj("name", "Mastercard", "type", "MASTERCARD", "regex", "^5[1-5][0-9]{14}$", "cvvLength", 3)));
        init.add("relationshipsToSubscriber", array(
                obj("displayName", "Self", "localizedDisplayName", "Self", "warehouseValue", "18"),
                obj("displayName", "Spouse", "localizedDisplayName", "Spouse", "warehouseValue", "01")));
        init.add("messageTopics", new JsonArray());
        init.add("providerSearchTypes", new JsonArray());
        init.add("reminderOptions", new JsonArray());
        init.add("platformTypes", new JsonArray());
        init.add("modalityVendors", array(obj("name", "PEXIP")));
        return init;
    }

    static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static JsonArray linksOf(TelehealthServer s, String... namePath) {
        String[] nameUrl = new String[namePath.length];
        for (int i = 0; i < namePath.length; i += 2) {
            nameUrl[i] = namePath[i];
            nameUrl[i + 1] = s.link(namePath[i + 1]);
        }
        return links(nameUrl);
    }
}
