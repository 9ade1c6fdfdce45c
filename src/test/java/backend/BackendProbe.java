package backend;

import com.google.gson.JsonObject;

/** What the backend stand-in holds for a member, for tests to check what the app sent. */
public final class BackendProbe {

    private BackendProbe() {
    }

    /** Gives the member a home address, as the account screen would (address1, city, state code, zip). */
    public static void setAddress(TelehealthServer server, String email, String address1, String city, String state, String zip) {
        JsonObject a = new JsonObject();
        a.addProperty("address1", address1);
        a.addProperty("city", city);
        a.addProperty("state", state);
        a.addProperty("zipCode", zip);
        server.state.findByEmail(email).profile.add("address", Routes.address(a));
    }

    /** Gives the member a gender, as the registration form would (MALE, FEMALE). */
    public static void setGender(TelehealthServer server, String email, String gender) {
        server.state.findByEmail(email).profile.addProperty("gender", gender);
    }

    /** Gives the member a legal residence, one of the states the SDK's initialization lists (by code). */
    public static void setLegalResidence(TelehealthServer server, String email, String stateCode) {
        for (com.google.gson.JsonElement state : Routes.initialization(server).getAsJsonArray("states")) {
            if (stateCode.equals(state.getAsJsonObject().get("code").getAsString())) {
                server.state.findByEmail(email).profile.add("legalResidence", state);
            }
        }
    }

    /** The member's health record, pharmacy, card and latest visit request as JSON. */
    public static JsonObject record(TelehealthServer server, String email) {
        BackendState.Account account = server.state.findByEmail(email);
        JsonObject o = new JsonObject();
        o.add("conditions", TelehealthServer.GSON.toJsonTree(account.conditions));
        o.add("allergies", TelehealthServer.GSON.toJsonTree(account.allergies));
        o.add("medications", TelehealthServer.GSON.toJsonTree(account.medications));
        o.add("vitals", account.vitals);
        o.addProperty("pharmacy", account.pharmacy);
        o.add("payment", account.payment);
        for (BackendState.Visit visit : server.state.visits.values()) {
            if (visit.account == account) {
                o.add("visit", visit.request);
            }
        }
        return o;
    }

    /** What became of the member's latest visit: ended and why, alerts number, chat, ratings, feedback, summary recipients. */
    public static JsonObject lastVisit(TelehealthServer server, String email) {
        BackendState.Account account = server.state.findByEmail(email);
        BackendState.Visit last = null;
        for (BackendState.Visit visit : server.state.visits.values()) {
            if (visit.account == account && (last == null || visit.startedAt > last.startedAt)) {
                last = visit;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ended", last.ended);
        o.addProperty("endReason", last.endReason);
        o.addProperty("alertsPhone", last.alertsPhone);
        o.add("chat", TelehealthServer.GSON.toJsonTree(last.chat));
        o.addProperty("providerRating", last.providerRating);
        o.addProperty("visitRating", last.visitRating);
        o.addProperty("feedbackAnswer", last.feedbackAnswer);
        o.add("summaryRecipients", TelehealthServer.GSON.toJsonTree(last.summaryRecipients));
        return o;
    }

    /** How long after its start a visit's provider joins (restore 300 ms after). */
    public static void setProviderJoinDelay(TelehealthServer server, long millis) {
        server.state.providerJoinDelayMs = millis;
    }

    /** The provider the joining provider declines and transfers to, or null to take the visit. */
    public static void setDeclineAndTransferTo(TelehealthServer server, String providerKey) {
        server.state.declineAndTransferTo = providerKey;
    }
}
