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
}
