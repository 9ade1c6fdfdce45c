/*
 * Stand-in for the telehealth backend: the routes for a member's dependents and for access
 * requests between members (one member asks, by email, for access to another member's
 * dependents; that member grants it for some of them or declines). Links: the base link
 * enrollDependent, a dependent's href, and the consumer links dependents, requestMeldeVo and
 * meldeVoNotification; a request carries acceptMeldeVoRequest and declineMeldeVoRequest.
 */
package backend;

import static backend.Routes.linksOf;
import static backend.Routes.str;
import static backend.TelehealthServer.API;
import static backend.TelehealthServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class DependentRoutes {

    private DependentRoutes() {
    }

    static void register(TelehealthServer s) {
        s.on("GET", API + "members/{id}/dependents", call -> {
            BackendState.Account account = Routes.own(call);
            JsonArray list = new JsonArray();
            for (BackendState.Dependent d : s.state.dependentsOf(account)) {
                list.add(dependent(s, d));
            }
            call.ok(obj("dependents", list));
        });
        s.on("POST", API + "dependents", call -> {
            BackendState.Account guardian = call.requireUser();
            JsonObject body = call.json();
            if (!guardian.id.equals(str(body, "memberId"))) {
                throw new TelehealthServer.Failure(403, "a dependent is enrolled for the signed-in member");
            }
            BackendState.Dependent d = new BackendState.Dependent(s.state.newId("D"));
            update(s, d, body);
            d.guardians.add(guardian);
            s.state.dependents.put(d.id, d);
            call.ok(obj("dependent", dependent(s, d)));
        });
        s.on("PUT", API + "dependents/{id}", call -> {
            BackendState.Dependent d = s.state.dependents.get(call.var("id"));
            if (d == null || !d.guardians.contains(call.requireUser())) {
                throw new TelehealthServer.Failure(404, "no such dependent", "MEMBER_NOT_FOUND");
            }
            update(s, d, call.json());
            call.ok(obj("dependent", dependent(s, d)));
        });
        s.on("POST", API + "members/{id}/accessRequests", call -> {
            BackendState.Account requester = Routes.own(call);
            BackendState.Account guardian = s.state.findByEmail(call.requireParam("note"));
            if (guardian == null) {
                throw new TelehealthServer.Failure(404, "No member has this email address.", "MEMBER_NOT_FOUND");
            }
            if (guardian == requester) {
                throw new TelehealthServer.Failure(400, "You cannot ask yourself for access.");
            }
            BackendState.AccessRequest r = new BackendState.AccessRequest(s.state.newId("R"), requester, guardian);
            s.state.accessRequests.put(r.id, r);
            JsonArray askedOf = new JsonArray();
            askedOf.add(Routes.consumer(s, guardian));
            call.ok(askedOf);
        });
        s.on("GET", API + "members/{id}/accessRequests", call -> {
            BackendState.Account guardian = Routes.own(call);
            synchronized (s.state.accessRequests) {
                for (BackendState.AccessRequest r : s.state.accessRequests.values()) {
                    if (r.guardian == guardian && r.answer == null) {
                        call.ok(request(s, r));
                        return;
                    }
                }
            }
            call.noContent();
        });
        s.on("PUT", API + "accessRequests/{id}/accept", call -> {
            BackendState.AccessRequest r = pending(s, call);
            List<BackendState.Dependent> shared = new ArrayList<>();
            List<BackendState.Dependent> own = s.state.dependentsOf(r.guardian);
            for (String id : call.params("dependentIds")) {
                BackendState.Dependent d = s.state.dependents.get(id);
                if (d == null || !own.contains(d)) {
                    throw new TelehealthServer.Failure(404, "not one of your dependents: " + id, "MEMBER_NOT_FOUND");
                }
                shared.add(d);
            }
            if (shared.isEmpty()) {
                throw new TelehealthServer.Failure(400, "dependentIds is required");
            }
            for (BackendState.Dependent d : shared) {
                if (!d.guardians.contains(r.requester)) {
                    d.guardians.add(r.requester);
                }
            }
            r.answer = "ACCEPTED";
            call.noContent();
        });
        s.on("PUT", API + "accessRequests/{id}/decline", call -> {
            pending(s, call).answer = "DECLINED";
            call.noContent();
        });
    }

    /** The pending request the path names, which must be addressed to the signed-in member. */
    private static BackendState.AccessRequest pending(TelehealthServer s, TelehealthServer.Call call) {
        BackendState.AccessRequest r = s.state.accessRequests.get(call.var("id"));
        if (r == null || r.guardian != call.requireUser()) {
            throw new TelehealthServer.Failure(404, "no such request");
        }
        if (r.answer != null) {
            throw new TelehealthServer.Failure(409, "this request was already answered");
        }
        return r;
    }

    /**
     * Takes the names, birth date, biological sex and gender identity the body gives (an enrollment
     * must give names and birth date); a dependent is under 18 and born by today. Nothing changes
     * when the result is refused.
     */
    private static void update(TelehealthServer s, BackendState.Dependent d, JsonObject body) {
        JsonObject profile = d.profile.deepCopy();
        for (String key : new String[] {"firstName", "lastName", "dob"}) {
            String value = str(body, key);
            if (value != null && !value.trim().isEmpty()) {
                profile.addProperty(key, value.trim());
            } else if (!profile.has(key)) {
                throw new TelehealthServer.Failure(400, key + " is required", "VALIDATION_REQ_PARAM_MISSING");
            }
        }
        LocalDate dob;
        try {
            dob = LocalDate.parse(str(profile, "dob"));
        } catch (DateTimeParseException e) {
            throw new TelehealthServer.Failure(400, "The date of birth is not a date.");
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (dob.isAfter(today)) {
            throw new TelehealthServer.Failure(400, "The date of birth is in the future.");
        }
        if (Period.between(dob, today).getYears() >= 18) {
            throw new TelehealthServer.Failure(400, "A dependent must be under 18.", "VALIDATION_DEPENDENT_OVERAGE");
        }
        if (str(body, "gender") != null) {
            profile.addProperty("gender", str(body, "gender").trim().toUpperCase());
        }
        String identity = str(body, "genderIdentityKey");
        if (identity != null) {
            for (JsonElement g : Routes.initialization(s).getAsJsonObject("systemConfiguration").getAsJsonArray("genderIdentities")) {
                if (identity.equals(str(g.getAsJsonObject(), "genderKey"))) {
                    profile.add("genderIdentity", g);
                }
            }
        }
        for (String key : profile.keySet()) {
            d.profile.add(key, profile.get(key));
        }
    }

    /** ConsumerImpl of a dependent as the SDK reads it; proxies are the members who look after it. */
    static JsonObject dependent(TelehealthServer s, BackendState.Dependent d) {
        JsonObject c = obj("firstName", str(d.profile, "firstName"), "lastName", str(d.profile, "lastName"),
                "fullName", str(d.profile, "firstName") + " " + str(d.profile, "lastName"),
                "genderEnum", str(d.profile, "gender") == null ? "UNKNOWN" : str(d.profile, "gender"),
                "enrolled", true, "eligibleForVisit", true, "memberType", "DEPENDENT", "sourceId", d.id,
                // the SDK reads a birth date as milliseconds since 1970 (UTC)
                "dob", String.valueOf(LocalDate.parse(str(d.profile, "dob")).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()),
                "href", s.link("dependents/" + d.id));
        if (d.profile.has("genderIdentity")) {
            c.add("genderIdentity", d.profile.get("genderIdentity"));
        }
        c.add("id", Routes.id(d.id));
        JsonArray proxies = new JsonArray();
        for (BackendState.Account guardian : d.guardians) {
            proxies.add(Routes.consumer(s, guardian));
        }
        c.add("proxies", proxies);
        return c;
    }

    /** MeldeVoRequestAnswerImpl: who asks, who is asked, the dependents that could be shared. */
    private static JsonObject request(TelehealthServer s, BackendState.AccessRequest r) {
        JsonObject o = new JsonObject();
        o.add("guardian", Routes.consumer(s, r.guardian));
        o.add("requestor", Routes.consumer(s, r.requester));
        JsonArray dependents = new JsonArray();
        for (BackendState.Dependent d : s.state.dependentsOf(r.guardian)) {
            dependents.add(dependent(s, d));
        }
        o.add("dependents", dependents);
        o.add("links", linksOf(s, "acceptMeldeVoRequest", "accessRequests/" + r.id + "/accept",
                "declineMeldeVoRequest", "accessRequests/" + r.id + "/decline"));
        return o;
    }
}
