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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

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
            "recoverEmail", "members/recoverEmail",
            "practiceFutureAvailabilitySearch", "availability/dates",
            "providerFutureAvailabilitySearch", "availability/providers",
            "resetPassword", "members/resetPassword",
            "pharmacySearch", "pharmacies",
            "pharmaciesNearMe", "pharmacies/near",
            "medicationSearch", "medications",
            "videoParticipant", "videoParticipants",
            "enrollDependent", "dependents",
            "telehealthAppointment", "appointments/find",
    };

    private static final JsonObject VIDEO = obj("name", "VIDEO", "localizedDisplayName", "Video");
    private static final JsonObject CHAT = obj("name", "CHAT", "localizedDisplayName", "Chat");

    private Routes() {
    }

    static void register(TelehealthServer s) {
        s.on("POST", "/restws/api/sdk", call -> {
            if (!s.apiKey().equals(call.param("sdkApiKey"))) {
                throw new TelehealthServer.Failure(403, "this API key is not accepted");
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
            call.ok(obj("initialization", initialization(s)));
        });
        s.on("POST", API + "log", call -> call.noContent());
        s.on("GET", API + "legal/enrollmentDisclaimer", call -> {
            call.requireKey();
            call.ok(obj("legalTextBody", obj("legalText", "<p>Terms of use of the telehealth service.</p>")));
        });
        accounts(s);
        pharmacies(s);
        healthRecord(s);
        practices(s);
        visits(s);
        guests(s);
        messages(s);
        appointments(s);
        visitReports(s);
        DependentRoutes.register(s);
        DeviceRoutes.register(s);
    }

    // ---------------------------------------------------------------- guests

    /** A guest joins with the id of their invitation; the SDK's key, not a member's token, signs the calls. */
    private static void guests(TelehealthServer s) {
        s.on("POST", API + "videoParticipants", call -> {
            call.requireKey();
            BackendState.Invitation invitation = s.state.invitations.get(String.valueOf(call.param("id")));
            if (invitation == null || invitation.visit.ended) {
                throw new TelehealthServer.Failure(404, "This invitation is not valid.", "VIDEO_INVITATION_NOT_FOUND");
            }
            BackendState.Participant p = new BackendState.Participant(s.state.newId("G"), invitation,
                    call.requireParam("email"), call.requireParam("name"));
            s.state.participants.put(p.id, p);
            call.ok(obj("videoParticipant", participant(s, p)));
        });
        s.on("GET", API + "videoParticipants/{id}", call -> {
            call.requireKey();
            BackendState.Participant p = s.state.participants.get(call.var("id"));
            if (p == null) {
                throw new TelehealthServer.Failure(404, "no such participant");
            }
            call.ok(obj("videoParticipant", participant(s, p)));
        });
    }

    /** VideoParticipantImpl: waiting until the host's provider joins, then started with the visit's conference. */
    private static JsonObject participant(TelehealthServer s, BackendState.Participant p) {
        JsonObject visit = visit(s, p.invitation.visit);
        String status = p.invitation.visit.ended ? ("MEMBER_CANCEL".equals(p.invitation.visit.endReason) ? "Cancelled" : "Ended")
                : visit.get("providerConnected").getAsBoolean() ? "Started" : "Waiting";
        JsonObject o = obj("displayName", p.name, "conferenceStatus", status, "conferenceId", "room-" + p.invitation.visit.id,
                "timeRemainingMilliseconds", visit.get("timeRemainingMilliseconds").getAsLong(), "hidePatientTimer", false);
        if (visit.has("conference")) {
            o.add("conference", visit.get("conference"));
        }
        o.addProperty("href", s.link("videoParticipants/" + p.id));
        return o;
    }

    // ---------------------------------------------------------------- accounts

    private static void healthRecord(TelehealthServer s) {
        s.on("GET", API + "members/{id}/conditions", call -> call.ok(healthItems(s, "conditions", own(call).conditions)));
        s.on("PUT", API + "members/{id}/conditions", call -> setTerms(own(call).conditions, call.params("conditions"), call));
        s.on("GET", API + "members/{id}/allergies", call -> call.ok(healthItems(s, "allergies", own(call).allergies)));
        s.on("PUT", API + "members/{id}/allergies", call -> setTerms(own(call).allergies, call.params("allergies"), call));
        s.on("GET", API + "members/{id}/medications", call -> {
            JsonArray list = new JsonArray();
            for (String code : own(call).medications) {
                list.add(medication(s, code));
            }
            call.ok(list);
        });
        s.on("PUT", API + "members/{id}/medications", call -> {
            BackendState.Account account = own(call);
            List<String> codes = call.params("medications");
            for (String code : codes) {
                medication(s, code);
            }
            account.medications.clear();
            account.medications.addAll(codes);
            call.noContent();
        });
        s.on("GET", API + "medications", call -> {
            call.requireUser();
            String query = call.requireParam("medication").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.state.seedList("medications")) {
                if (str(e.getAsJsonObject(), "displayName").toLowerCase().contains(query)) {
                    found.add(medication(s, str(e.getAsJsonObject(), "code")));
                }
            }
            call.ok(obj("medications", found));
        });
        s.on("GET", API + "members/{id}/insurance", call -> {
            BackendState.Account account = own(call);
            // a member without insurance has no subscription: the wrapper holds none
            call.ok(account.insurance == null ? new JsonObject() : obj("subscription", account.insurance));
        });
        // A subscription without a health plan removes the member's insurance. One with a plan is
        // kept at once when eligibility checks are waived; else a check is started (its status
        // link is handed out) and the subscription is kept when it comes back with that check's
        // id, provided the check passed.
        s.on("PUT", API + "members/{id}/insurance", call -> {
            BackendState.Account account = own(call);
            String plan = call.param("healthPlanId");
            if (plan == null || plan.isEmpty()) {
                account.insurance = null;
                call.ok(new JsonObject());
                return;
            }
            JsonObject subscription = subscription(s, call);
            String requestId = call.param("eligibilityRequestId");
            if (requestId != null && !requestId.isEmpty()) {
                JsonObject check = s.state.eligibilityChecks.get(requestId);
                if (check == null || !account.id.equals(str(check, "member")) || check.has("error")) {
                    throw new TelehealthServer.Failure(400, "The eligibility of this subscription is not verified.", "ELIGIBILITY_NOT_VERIFIED");
                }
            } else if (!"true".equals(call.param("ignoreEligibilityChecks"))) {
                String checkId = s.state.newId("E");
                JsonObject check = obj("member", account.id);
                String error = eligibilityError(s, plan, call.param("subscriberId"));
                if (error != null) {
                    check.addProperty("error", error);
                }
                s.state.eligibilityChecks.put(checkId, check);
                JsonObject response = obj("eligibilityRequestId", checkId, "eligibilityCheckRequired", true);
                response.add("links", linksOf(s, "status", "eligibility/" + checkId));
                subscription.add("eligibilityResponse", response);
                call.ok(obj("subscription", subscription));
                return;
            }
            account.insurance = subscription;
            call.ok(obj("subscription", subscription));
        });
        // a plan's sample insurance card: a card-shaped picture in the plan's colour
        s.on("GET", API + "healthPlans/{key}/cardImage", call -> {
            java.awt.image.BufferedImage card = new java.awt.image.BufferedImage(86, 54, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = card.createGraphics();
            g.setColor(new java.awt.Color(call.var("key").hashCode() & 0xffffff));
            g.fillRect(0, 0, 86, 54);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(card, "png", png);
            call.send(200, "image/png", png.toByteArray());
        });
        s.on("GET", API + "eligibility/{requestId}", call -> {
            BackendState.Account account = call.requireUser();
            JsonObject check = s.state.eligibilityChecks.get(call.var("requestId"));
            if (check == null || !account.id.equals(str(check, "member"))) {
                throw new TelehealthServer.Failure(404, "No such eligibility check.");
            }
            JsonObject o = obj("eligibilityRequestId", call.var("requestId"), "eligibilityCheckCompleted", true);
            o.addProperty("eligibilityError", str(check, "error"));
            call.ok(obj("eligibilityCheck", o));
        });
        s.on("GET", API + "members/{id}/appointmentReadiness", call -> call.ok(readiness(own(call))));
        s.on("PUT", API + "members/{id}/appointmentReadiness", call -> {
            BackendState.Account account = own(call);
            for (java.util.Map.Entry<String, JsonElement> e : call.json().entrySet()) {
                account.readiness.add(e.getKey(), e.getValue());
            }
            call.ok(readiness(account));
        });
        s.on("GET", API + "members/{id}/payment", call -> {
            BackendState.Account account = own(call);
            if (account.payment == null) {
                throw new TelehealthServer.Failure(404, "No card on file.", "CREDIT_CARD_MISSING");
            }
            call.ok(account.payment);
        });
        s.on("PUT", API + "members/{id}/payment", call -> {
            BackendState.Account account = own(call);
            JsonObject card = call.json();
            String number = str(card, "creditCardNumber");
            if (number == null || !number.matches("[0-9]{13,19}")) {
                throw new TelehealthServer.Failure(400, "The card number is not valid.", "CREDIT_CARD_VALIDATION_ERROR");
            }
            // the SDK sends the month zero-based (January is 0) and reads the card's month one-based
            JsonObject payment = obj("type", number.startsWith("4") ? "VISA" : "MASTERCARD", "billingName", str(card, "nameOnCard"),
                    "lastDigits", number.substring(number.length() - 4), "expired", false,
                    "expirationMonth", card.get("creditCardMonth").getAsInt() + 1, "expirationYear", card.get("creditCardYear").getAsInt());
            JsonObject billing = obj("address1", str(card, "address1"), "address2", str(card, "address2"),
                    "city", str(card, "city"), "state", str(card, "state"), "zipCode", str(card, "creditCardZip"));
            payment.add("billingAddress", address(billing));
            account.payment = payment;
            call.ok(payment);
        });
        s.on("GET", API + "members/{id}/vitals", call -> {
            BackendState.Account account = own(call);
            call.ok(account.vitals == null ? new JsonObject() : account.vitals);
        });
        s.on("PUT", API + "members/{id}/vitals", call -> {
            BackendState.Account account = own(call);
            JsonObject vitals = new JsonObject();
            for (String field : new String[] {"systolic", "diastolic", "temperature", "weight"}) {
                if (call.param(field) != null) {
                    vitals.addProperty(field, Double.parseDouble(call.param(field)));
                }
            }
            account.vitals = vitals;
            call.noContent();
        });
        // health documents (the images a visit's intake attaches): a named file is kept; the record
        // the SDK reads back carries its own href, which removes it
        s.on("POST", API + "members/{id}/healthDocuments", call -> {
            BackendState.Account account = own(call);
            java.util.Map<String, byte[]> parts = call.parts();
            String name = parts.containsKey("name") ? new String(parts.get("name"), StandardCharsets.UTF_8) : "";
            if (name.isEmpty() || !parts.containsKey("file") || parts.get("file").length == 0) {
                throw new TelehealthServer.Failure(400, "A document needs a name and a file.");
            }
            String documentId = s.state.newId("H");
            account.healthDocuments.put(documentId, name);
            JsonObject record = obj("name", name, "sourceId", documentId, "uploadDate", String.valueOf(System.currentTimeMillis()));
            record.add("id", id(documentId));
            record.addProperty("href", s.link("members/" + account.id + "/healthDocuments/" + documentId));
            call.ok(record);
        });
        s.on("DELETE", API + "members/{id}/healthDocuments/{documentId}", call -> {
            if (own(call).healthDocuments.remove(call.var("documentId")) == null) {
                throw new TelehealthServer.Failure(404, "No such document.");
            }
            call.noContent();
        });
    }

    /** VisitCostImpl: the provider's cost less the visit's coupon. */
    static JsonObject cost(TelehealthServer s, BackendState.Visit visit, String status) {
        // a first-available visit costs what the provider matchmaking will find charges
        JsonObject provider = visit.provider != null ? visit.provider : firstAvailable(s, str(visit.request, "onDemandSpecialtyId"));
        double cost = provider.get("visitCost").getAsDouble();
        double off = 0;
        if (visit.coupon != null) {
            for (JsonElement c : s.state.seedList("coupons")) {
                if (str(c.getAsJsonObject(), "code").equals(visit.coupon)) {
                    off = c.getAsJsonObject().get("amountOff").getAsDouble();
                }
            }
        }
        double due = Math.max(0, cost - off);
        JsonObject o = obj("expectedMemberCopayCost", due, "extensionCost", 0, "zeroCostVisit", due == 0,
                "costCalculationStatus", status, "canApplyCouponCode", visit.coupon == null);
        if (visit.coupon != null) {
            o.addProperty("couponCode", visit.coupon);
        }
        if (visit.transferredFrom != null) {
            o.addProperty("hasCostChangedWithVisitTransfer",
                    due != cost(s, visit.transferredFrom, status).get("expectedMemberCopayCost").getAsDouble());
        }
        return o;
    }

    /** The member's device check: enrolled, nothing passed until the app reports it. */
    static JsonObject readiness(BackendState.Account account) {
        JsonObject o = obj("enrolled", true, "techCheckEnabled", true, "techCheckPassed", false, "readyForAppointment", false);
        for (java.util.Map.Entry<String, JsonElement> e : account.readiness.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** The catalog's terms, each marked current when the member has it. */
    static JsonArray healthItems(TelehealthServer s, String catalog, java.util.Set<Long> current) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.state.seedList(catalog)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("current", current.contains(item.get("termId").getAsLong()));
            list.add(item);
        }
        return list;
    }

    static void setTerms(java.util.Set<Long> terms, List<String> ids, TelehealthServer.Call call) throws java.io.IOException {
        terms.clear();
        for (String id : ids) {
            terms.add(Long.parseLong(id));
        }
        call.noContent();
    }

    /** TermImpl of a catalog medication: its code is its id. */
    static JsonObject medication(TelehealthServer s, String code) {
        for (JsonElement e : s.state.seedList("medications")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "code").equals(code)) {
                JsonObject o = obj("code", code, "displayName", str(m, "displayName"));
                o.add("id", id(code));
                return o;
            }
        }
        throw new TelehealthServer.Failure(404, "No such medication.");
    }

    private static void pharmacies(TelehealthServer s) {
        // type (Retail or MailOrder) and one text that the app sends as city or zip: matched
        // against a pharmacy's zip code, city, state or name
        s.on("GET", API + "pharmacies", call -> {
            String type = call.param("type");
            String text = call.param("city") != null ? call.param("city") : call.param("zip");
            String state = call.param("state");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.state.seedList("pharmacies")) {
                JsonObject p = e.getAsJsonObject();
                boolean matches = (type == null || type.equals(str(p, "type")))
                        && (state == null || state.equals(str(p, "state")))
                        && (text == null || text.isEmpty() || text.equals(str(p, "zipCode"))
                            || str(p, "city").equalsIgnoreCase(text)
                            || str(p, "name").toLowerCase().contains(text.toLowerCase()));
                if (matches) {
                    found.add(pharmacy(p));
                }
            }
            call.ok(obj("pharmacies", found));
        });
        s.on("GET", API + "pharmacies/near", call -> {
            double lat = Double.parseDouble(call.requireParam("latitude"));
            double lng = Double.parseDouble(call.requireParam("longitude"));
            double radius = Double.parseDouble(call.requireParam("radius"));
            boolean noMailOrder = "true".equals(call.param("excludeMailOrder"));
            JsonArray found = new JsonArray();
            for (JsonElement e : s.state.seedList("pharmacies")) {
                JsonObject p = e.getAsJsonObject();
                double miles = milesBetween(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
                if (miles <= radius && !(noMailOrder && "MailOrder".equals(str(p, "type")))) {
                    JsonObject o = pharmacy(p);
                    o.addProperty("distance", miles);
                    found.add(o);
                }
            }
            call.ok(obj("pharmacies", found));
        });
        s.on("GET", API + "members/{id}/pharmacy", call -> {
            BackendState.Account account = own(call);
            if (account.pharmacy == null) {
                throw new TelehealthServer.Failure(404, "No preferred pharmacy.", "MEMBER_PRIMARY_PHARMACY_NOT_FOUND");
            }
            call.ok(pharmacy(pharmacyOf(s, account.pharmacy)));
        });
        s.on("GET", API + "members/{id}/pharmacies", call -> {
            BackendState.Account account = own(call);
            JsonArray list = new JsonArray();
            if (account.pharmacy != null) {
                list.add(pharmacy(pharmacyOf(s, account.pharmacy)));
            }
            call.ok(obj("pharmacies", list));
        });
        s.on("PUT", API + "members/{id}/pharmacy", call -> {
            BackendState.Account account = own(call);
            account.pharmacy = str(pharmacyOf(s, call.param("pharmacyId")), "key");
            call.noContent();
        });
        s.on("GET", API + "members/{id}/shipping", call -> {
            BackendState.Account account = own(call);
            if (account.shippingAddress == null) {
                throw new TelehealthServer.Failure(404, "No shipping address.", "MEMBER_SHIPPING_ADDRESS_NOT_FOUND");
            }
            call.ok(address(account.shippingAddress));
        });
        s.on("PUT", API + "members/{id}/shipping", call -> {
            BackendState.Account account = own(call);
            JsonObject a = new JsonObject();
            for (String field : new String[] {"address1", "address2", "city", "state", "zipCode"}) {
                a.addProperty(field, call.param(field));
            }
            account.shippingAddress = a;
            call.ok(address(a));
        });
    }

    static JsonObject pharmacyOf(TelehealthServer s, String key) {
        for (JsonElement e : s.state.seedList("pharmacies")) {
            if (str(e.getAsJsonObject(), "key").equals(key)) {
                return e.getAsJsonObject();
            }
        }
        throw new TelehealthServer.Failure(404, "No such pharmacy.");
    }

    /** PharmacyImpl: its id under "idJson", its address as AddressImpl. */
    static JsonObject pharmacy(JsonObject p) {
        JsonObject o = obj("type", str(p, "type"), "name", str(p, "name"), "phone", str(p, "phone"),
                "formattedPhone", str(p, "phone"), "latitude", p.get("latitude").getAsDouble(),
                "longitude", p.get("longitude").getAsDouble(), "distance", 0);
        o.add("idJson", id(str(p, "key")));
        o.add("address", address(p));
        return o;
    }

    static JsonObject address(JsonObject a) {
        JsonObject o = obj("address1", str(a, "address1"), "city", str(a, "city"), "zipCode", str(a, "zipCode"));
        if (str(a, "address2") != null) {
            o.addProperty("address2", str(a, "address2"));
        }
        String state = str(a, "state");
        o.add("state", obj("code", state, "name", state == null ? null : BackendState.STATE_NAMES.getOrDefault(state, state)));
        o.add("country", obj("code", "US", "name", "United States"));
        return o;
    }

    static double milesBetween(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static void accounts(TelehealthServer s) {
        s.on("POST", API + "members", call -> {
            call.requireKey();
            JsonObject body = call.json();
            String email = str(body, "email");
            String password = str(body, "password");
            if (email == null || password == null) {
                throw new TelehealthServer.Failure(400, "email and password are required");
            }
            checkMember(body, true);
            List<String> passwordErrors = passwordErrors(password);
            if (!passwordErrors.isEmpty()) {
                throw new TelehealthServer.Failure(400, String.join(" ", passwordErrors));
            }
            BackendState.Account account = s.state.enroll(email, password, body);
            account.profile.remove("password");
            account.disclaimerAccepted = body.has("acceptedMemberDisclaimer") && body.get("acceptedMemberDisclaimer").getAsBoolean();
            call.ok(obj("member", consumer(s, account)));
        });
        s.on("GET", API + "members/search", call -> {
            call.requireKey();
            if (s.state.findByEmail(call.requireParam("email")) == null) {
                throw new TelehealthServer.Failure(404, "no account with this email");
            }
            call.noContent();
        });
        s.on("POST", API + "auth", call -> {
            if (!s.apiKey().equals(call.param("sdkApiKey"))) {
                throw new TelehealthServer.Failure(401, "invalid API key");
            }
            String token = s.state.authenticate(call.param("username"), call.param("password"));
            if (token == null) {
                throw new TelehealthServer.Failure(401, "the username or password is not correct");
            }
            BackendState.Account account = s.state.accountForToken(token);
            call.token(token);
            JsonObject auth = obj("partiallySdkEnrolled", false, "isCredentialsSystemGenerated", false);
            auth.add("member", consumer(s, account));
            if (!account.disclaimerAccepted) {
                JsonObject disclaimer = obj("entityType", "ENROLLMENT", "required", true, "title", "Terms of use");
                disclaimer.add("links", linksOf(s, "getText", "legal/enrollmentDisclaimer"));
                auth.add("outstandingDisclaimer", disclaimer);
            }
            auth.add("links", linksOf(s, "memberDetails", "members/" + account.id,
                    "outstandingDisclaimer", "members/" + account.id + "/disclaimer"));
            call.ok(obj("authentication", auth));
        });
        s.on("GET", API + "members/{id}", call -> call.ok(consumer(s, own(call))));
        s.on("PUT", API + "members/{id}", call -> {
            BackendState.Account account = own(call);
            JsonObject update = call.json();
            checkMember(update, false);
            for (String key : update.keySet()) {
                if (key.equals("email") && !update.get(key).isJsonNull()) {
                    String email = update.get(key).getAsString();
                    BackendState.Account holder = s.state.findByEmail(email);
                    if (holder != null && holder != account) {
                        throw new TelehealthServer.Failure(409, "An account with this email already exists.");
                    }
                    s.state.changeEmail(account, email);
                } else if (key.equals("password") && !update.get(key).isJsonNull()) {
                    List<String> passwordErrors = passwordErrors(update.get(key).getAsString());
                    if (!passwordErrors.isEmpty()) {
                        throw new TelehealthServer.Failure(400, String.join(" ", passwordErrors));
                    }
                    account.password = update.get(key).getAsString();
                } else if (!update.get(key).isJsonNull()) {
                    account.profile.add(key, update.get(key));
                }
            }
            call.ok(obj("member", consumer(s, account)));
        });
        s.on("PUT", API + "members/{id}/disclaimer", call -> {
            own(call).disclaimerAccepted = true;
            call.noContent();
        });
        s.on("POST", API + "members/recoverEmail", call -> {
            call.requireKey();
            BackendState.Account match = matchAccount(s, call.param("lastName"), call.param("dob"));
            if (match == null) {
                throw new TelehealthServer.Failure(404, "no account matches this last name and date of birth");
            }
            call.ok(obj("status", "FOUND", "email", mask(match.email)));
        });
        s.on("POST", API + "members/resetPassword", call -> {
            call.requireKey();
            BackendState.Account match = matchAccount(s, call.param("lastName"), call.param("dob"));
            if (match == null || !match.email.equalsIgnoreCase(call.param("email"))) {
                throw new TelehealthServer.Failure(404, "no account matches");
            }
            call.noContent();
        });
    }

    /**
     * Refuses, as the SDK's validation error, a phone that is not ten digits and, on enrollment, a
     * member under 18 (a dependent is enrolled by a member instead).
     */
    private static void checkMember(JsonObject fields, boolean enrollment) {
        String phone = str(fields, "phoneNumber");
        if (phone != null && !phone.matches("[0-9]{10}")) {
            throw new TelehealthServer.Failure(400, "The phone number must be ten digits.", "VALIDATION_PHONE");
        }
        String dob = str(fields, "dob");
        if (enrollment && dob != null) {
            java.time.LocalDate born;
            try {
                born = java.time.LocalDate.parse(dob);
            } catch (java.time.format.DateTimeParseException e) {
                throw new TelehealthServer.Failure(400, "The date of birth is not a date.", "VALIDATION_DOB");
            }
            if (java.time.Period.between(born, java.time.LocalDate.now(java.time.ZoneOffset.UTC)).getYears() < 18) {
                throw new TelehealthServer.Failure(400, "You must be at least 18 years old to enroll.", "VALIDATION_MEMBER_UNDERAGE");
            }
        }
    }

    /** The signed-in account, which must be the one the path names. */
    static BackendState.Account own(TelehealthServer.Call call) {
        BackendState.Account account = call.requireUser();
        if (!account.id.equals(call.var("id"))) {
            throw new TelehealthServer.Failure(403, "not your account");
        }
        return account;
    }

    private static BackendState.Account matchAccount(TelehealthServer s, String lastName, String dob) {
        for (BackendState.Account a : s.state.accountsById.values()) {
            if (lastName != null && lastName.equalsIgnoreCase(str(a.profile, "lastName")) && dob != null && dob.equals(str(a.profile, "dob"))) {
                return a;
            }
        }
        return null;
    }

    private static String mask(String email) {
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    /** ConsumerImpl as the SDK reads it. */
    static JsonObject consumer(TelehealthServer s, BackendState.Account a) {
        JsonObject c = a.profile.deepCopy();
        c.addProperty("email", a.email);
        String first = str(c, "firstName");
        String last = str(c, "lastName");
        c.addProperty("fullName", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim());
        c.addProperty("enrolled", true);
        c.addProperty("eligibleForVisit", true);
        c.addProperty("memberType", "MEMBER");
        c.addProperty("sourceId", a.id);
        if (a.insurance != null) {
            c.add("subscription", a.insurance);
        }
        if (c.has("gender")) {
            c.add("genderEnum", c.get("gender"));
        }
        if (c.has("phoneNumber")) {
            c.add("phone", c.get("phoneNumber"));
        }
        // enrollment and updates send the legal residence, the address and the gender identity
        // flat (state codes, a key); the member reads them as objects
        if (c.has("currentLocationState")) {
            c.add("legalResidence", stateOf(s.state, str(c, "currentLocationState")));
        }
        if (c.has("address1") || c.has("city") || c.has("zipCode")) {
            JsonObject home = address(obj("address1", str(c, "address1"), "address2", str(c, "address2"),
                    "city", str(c, "city"), "zipCode", str(c, "zipCode")));
            home.add("state", str(c, "addressState") == null ? null : stateOf(s.state, str(c, "addressState")));
            c.add("address", home);
        }
        for (JsonElement identity : GENDER_IDENTITIES) {
            if (identity.getAsJsonObject().get("genderKey").getAsString().equals(str(c, "genderIdentityKey"))) {
                c.add("genderIdentity", identity);
            }
        }
        String dob = str(c, "dob");
        if (dob != null && dob.matches("\\d{4}-\\d{2}-\\d{2}")) {
            // the SDK reads a member's birth date as milliseconds since 1970 (UTC)
            c.addProperty("dob", String.valueOf(java.time.LocalDate.parse(dob)
                    .atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()));
        }
        c.add("id", id(a.id));
        c.addProperty("href", s.link("members/" + a.id));
        c.add("links", linksOf(s, "practices", "members/" + a.id + "/practices", "serviceKey", "members/" + a.id + "/serviceKey",
                "dependents", "members/" + a.id + "/dependents",
                "requestMeldeVo", "members/" + a.id + "/accessRequests", "meldeVoNotification", "members/" + a.id + "/accessRequests",
                "pharmacy", "members/" + a.id + "/pharmacy", "pharmacies", "members/" + a.id + "/pharmacies",
                "shipping", "members/" + a.id + "/shipping",
                "conditions", "members/" + a.id + "/conditions", "allergies", "members/" + a.id + "/allergies",
                "medications", "members/" + a.id + "/medications", "vitals", "members/" + a.id + "/vitals",
                "insurance", "members/" + a.id + "/insurance", "payment", "members/" + a.id + "/payment",
                "appointmentReadiness", "members/" + a.id + "/appointmentReadiness", "speedPassEligibility", "members/" + a.id + "/speedPass",
                "matchmaker", "members/" + a.id + "/matchmaker",
                "practicesWithCategories", "members/" + a.id + "/practicesWithCategories",
                "inbox", "members/" + a.id + "/inbox", "addHealthDocumentRecord", "members/" + a.id + "/healthDocuments",
                "appointments", "members/" + a.id + "/appointments", "scheduleAppointment", "members/" + a.id + "/appointments",
                "appointmentDeepLink", "members/" + a.id + "/appointments/find", "visitReports", "members/" + a.id + "/visitReports",
                "deviceLiveStreamPairingRequest", "members/" + a.id + "/devicePairing",
                "deviceLiveStreamPairingStatus", "members/" + a.id + "/devicePairing/status"));
        return c;
    }

    /** The genders a member may identify with, as the system configuration lists them. */
    static final JsonArray GENDER_IDENTITIES = array(
            obj("genderKey", "MAN", "genderText", "Man"), obj("genderKey", "WOMAN", "genderText", "Woman"),
            obj("genderKey", "NON_BINARY", "genderText", "Non-binary"));

    /** A seeded state by its code, as the SDK reads a state. */
    static JsonObject stateOf(BackendState state, String code) {
        for (JsonElement st : state.seedList("states")) {
            JsonObject o = st.getAsJsonObject();
            if (o.get("code").getAsString().equals(code)) {
                return obj("code", code, "name", o.get("name").getAsString(),
                        "legalResidence", true, "country", obj("code", "US", "name", "United States"));
            }
        }
        throw new TelehealthServer.Failure(400, "Unknown state " + code + ".");
    }

    /** A seed health plan (key, name, subscriberIdPattern) as the SDK reads it (HealthPlanImpl). */
    static JsonObject healthPlan(TelehealthServer s, JsonObject o) {
        JsonObject plan = obj("name", o.get("name").getAsString(), "qualifier", o.get("key").getAsString(),
                "usesSuffix", false, "feedControlled", false);
        plan.add("id", obj("persistentId", o.get("key").getAsString(), "encryptedId", o.get("key").getAsString()));
        boolean sampleCard = o.has("sampleCard") && o.get("sampleCard").getAsBoolean();
        plan.add("links", sampleCard ? linksOf(s, "cardImage", "healthPlans/" + o.get("key").getAsString() + "/cardImage") : new JsonArray());
        return plan;
    }

    /** The subscription of an insurance update's form fields, as the SDK reads it (SubscriptionImpl). */
    static JsonObject subscription(TelehealthServer s, TelehealthServer.Call call) throws java.io.IOException {
        String planKey = call.param("healthPlanId");
        JsonObject subscription = new JsonObject();
        for (JsonElement hp : s.state.seedList("healthPlans")) {
            if (planKey.equals(hp.getAsJsonObject().get("key").getAsString())) {
                subscription.add("healthPlan", healthPlan(s, hp.getAsJsonObject()));
            }
        }
        for (String field : new String[] {"subscriberId", "subscriberSuffix", "primarySubscriberFirstName",
                "primarySubscriberLastName", "primarySubscriberDateOfBirth"}) {
            String value = call.param(field);
            if (value != null && !value.isEmpty()) {
                subscription.addProperty(field, value);
            }
        }
        String relationship = call.param("relationshipToSubscriberCode");
        if (relationship != null && !relationship.isEmpty()) {
            for (JsonElement r : initialization(s).getAsJsonArray("relationshipsToSubscriber")) {
                if (Integer.parseInt(relationship) == r.getAsJsonObject().get("warehouseValue").getAsInt()) {
                    subscription.add("relationshipToSubscriberCode", r);
                }
            }
        }
        return subscription;
    }

    /** Why the plan does not cover this subscriber id, or null: an unknown plan, or an id not of the plan's pattern. */
    static String eligibilityError(TelehealthServer s, String planKey, String subscriberId) {
        for (JsonElement hp : s.state.seedList("healthPlans")) {
            JsonObject plan = hp.getAsJsonObject();
            if (planKey.equals(plan.get("key").getAsString())) {
                String pattern = str(plan, "subscriberIdPattern");
                return pattern == null || (subscriberId != null && subscriberId.matches(pattern)) ? null : "SUBSCRIBER_NOT_FOUND";
            }
        }
        return "HEALTH_PLAN_NOT_FOUND";
    }

    static JsonObject id(String id) {
        return obj("persistentId", id, "encryptedId", id);
    }

    /** The password policy that the system configuration publishes: 8 to 32 characters, a letter and a number. */
    static List<String> passwordErrors(String password) {
        List<String> errors = new ArrayList<>();
        if (password.length() < 8) {
            errors.add("The password is too short.");
        } else if (password.length() > 32) {
            errors.add("The password is too long.");
        }
        if (!password.matches(".*[A-Za-z].*")) {
            errors.add("The password needs a letter.");
        }
        if (!password.matches(".*[0-9].*")) {
            errors.add("The password needs a number.");
        }
        return errors;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    // ---------------------------------------------------------------- practices and providers

    private static void practices(TelehealthServer s) {
        s.on("GET", API + "members/{id}/practices", call -> {
            BackendState.Account account = own(call);
            JsonArray list = new JsonArray();
            for (JsonObject p : s.state.practices.values()) {
                if (visibleTo(p, account)) {
                    list.add(practice(s, p));
                }
            }
            call.ok(list);
        });
        s.on("PUT", API + "members/{id}/serviceKey", call -> {
            BackendState.Account account = own(call);
            String key = call.param("serviceKey");
            for (JsonObject p : s.state.practices.values()) {
                if (p.has("serviceKey") && p.get("serviceKey").getAsString().equalsIgnoreCase(key)) {
                    account.serviceKeys.add(p.get("serviceKey").getAsString());
                    call.noContent();
                    return;
                }
            }
            throw new TelehealthServer.Failure(400, "This service key is not valid.");
        });
        s.on("GET", API + "members/{id}/practicesWithCategories", call -> {
            BackendState.Account account = own(call);
            JsonArray list = new JsonArray();
            JsonArray subCategories = new JsonArray();
            for (JsonObject p : s.state.practices.values()) {
                if (!visibleTo(p, account)) {
                    continue;
                }
                list.add(practice(s, p));
                subCategories.add(obj("name", p.get("name").getAsString(), "practiceCount", 1));
            }
            JsonObject category = obj("title", "Online care");
            category.add("subCategories", subCategories);
            JsonObject body = new JsonObject();
            body.add("practices", list);
            body.add("categories", array(category));
            call.ok(body);
        });
        // free times of the provider, or of a practice's providers whose name holds the search
        // text (sent as the reason), from the asked day in the asked time zone
        s.on("GET", API + "providers/{key}/availability", call -> {
            call.requireUser();
            java.time.ZoneId zone = Availability.zone(call.param("timeZone"));
            String max = call.param("maxDates");
            call.ok(obj("availableDates", Availability.dates(s.state, List.of(providerOf(s, call.var("key"))),
                    Availability.day(call.param("startDate"), zone), zone, max == null ? 5 : Integer.parseInt(max))));
        });
        s.on("GET", API + "availability/dates", call -> {
            call.requireUser();
            java.time.ZoneId zone = Availability.zone(call.param("timeZone"));
            String pageSize = call.param("pageSize");
            List<JsonObject> providers = Availability.providersOf(s.state, str(practiceOf(s, call.requireParam("practiceId")), "key"), call.param("reason"));
            call.ok(obj("availableDates", Availability.dates(s.state, providers, Availability.day(call.param("startDate"), zone), zone,
                    pageSize == null ? 5 : Integer.parseInt(pageSize))));
        });
        s.on("GET", API + "availability/providers", call -> {
            call.requireUser();
            java.time.ZoneId zone = Availability.zone(call.param("timeZone"));
            List<JsonObject> providers = Availability.providersOf(s.state, str(practiceOf(s, call.requireParam("practiceId")), "key"), call.param("reason"));
            call.ok(Availability.providers(s, providers, Availability.day(call.param("startDate"), zone), zone));
        });
        s.on("GET", API + "practices/{key}", call -> {
            call.userOrKey();
            call.ok(practice(s, practiceOf(s, call.var("key"))));
        });
        s.on("GET", API + "practices/{key}/specialties", call -> {
            call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonElement key : practiceOf(s, call.var("key")).getAsJsonArray("specialties")) {
                list.add(specialty(s, key.getAsString()));
            }
            call.ok(list);
        });
        s.on("GET", API + "practices/{key}/providers", call -> {
            call.userOrKey();
            call.ok(providers(s, call.var("key"), null));
        });
        s.on("GET", API + "providers/search", call -> {
            call.userOrKey();
            call.ok(providers(s, call.param("practiceId"), call.param("providerName")));
        });
        s.on("GET", API + "providers/{key}", call -> {
            call.userOrKey();
            call.ok(provider(s, providerOf(s, call.var("key")), true));
        });
        s.on("GET", API + "providers/{key}/cost", call -> {
            call.requireUser();
            double cost = providerOf(s, call.var("key")).get("visitCost").getAsDouble();
            call.ok(obj("cost", cost, "formattedCost", String.format(java.util.Locale.US, "$%.2f", cost),
                    "extensionCost", 0, "formattedExtensionCost", "$0.00", "currencyCode", "USD", "deferredBillingSupported", false));
        });
    }

    private static JsonObject practiceOf(TelehealthServer s, String key) {
        JsonObject p = s.state.practices.get(key);
        if (p == null) {
            throw new TelehealthServer.Failure(404, "no practice " + key);
        }
        return p;
    }

    private static JsonObject providerOf(TelehealthServer s, String key) {
        JsonObject p = s.state.providers.get(key);
        if (p == null) {
            throw new TelehealthServer.Failure(404, "no provider " + key);
        }
        return p;
    }

    /** A practice without a service key shows to everyone, one with a key to the members who added it. */
    static boolean visibleTo(JsonObject practice, BackendState.Account account) {
        return !practice.has("serviceKey") || account.serviceKeys.contains(practice.get("serviceKey").getAsString());
    }

    static JsonObject practice(TelehealthServer s, JsonObject p) {
        String key = p.get("key").getAsString();
        JsonObject o = obj("name", p.get("name").getAsString(), "practiceType", p.get("practiceType").getAsString(),
                "sourceId", key, "showAvailableNow", true, "showScheduling", p.has("showScheduling") && p.get("showScheduling").getAsBoolean(), "hasLogo", false, "hasSmallLogo", false,
                "hideProviderVisitCostEstimate", false, "welcomeMessage", "Welcome to " + p.get("name").getAsString());
        o.add("id", id(key));
        o.addProperty("href", s.link("practices/" + key));
        o.add("links", linksOf(s, "providersInPracticeSearch", "practices/" + key + "/providers",
                "specialtiesInPracticeSearch", "practices/" + key + "/specialties"));
        return o;
    }

    private static JsonObject specialty(TelehealthServer s, String key) {
        for (JsonElement sp : s.state.seedList("specialties")) {
            JsonObject o = sp.getAsJsonObject();
            if (o.get("key").getAsString().equals(key)) {
                int available = 0;
                for (JsonObject p : s.state.providers.values()) {
                    if (p.get("specialty").getAsString().equals(key)) {
                        available++;
                    }
                }
                JsonObject r = obj("name", o.get("value").getAsString(), "providersAvailable", available > 0,
                        "intakeConditionEnabled", true, "intakeVitalsEnabled", true, "intakeMedicationsEnabled", true,
                        "intakeAllergiesEnabled", true);
                r.add("id", id(key));
                return r;
            }
        }
        throw new TelehealthServer.Failure(404, "no specialty " + key);
    }

    /** The first provider of the on-demand specialty: the one matchmaking finds for a first-available visit. */
    private static JsonObject firstAvailable(TelehealthServer s, String specialtyKey) {
        for (JsonObject p : s.state.providers.values()) {
            if (p.get("specialty").getAsString().equals(specialtyKey)) {
                return p;
            }
        }
        throw new TelehealthServer.Failure(404, "No provider of this specialty is available.");
    }

    private static JsonArray providers(TelehealthServer s, String practiceKey, String name) {
        JsonArray list = new JsonArray();
        for (JsonObject p : s.state.providers.values()) {
            String full = p.get("firstName").getAsString() + " " + p.get("lastName").getAsString();
            if ((practiceKey == null || p.get("practice").getAsString().equals(practiceKey))
                    && (name == null || full.toLowerCase().contains(name.toLowerCase()))) {
                list.add(provider(s, p, false));
            }
        }
        return list;
    }

    /** ProviderInfoImpl, or ProviderImpl with the profile when {@code detail}. */
    static JsonObject provider(TelehealthServer s, JsonObject p, boolean detail) {
        String key = p.get("key").getAsString();
        String first = p.get("firstName").getAsString();
        String last = p.get("lastName").getAsString();
        JsonObject o = obj("firstName", first, "lastName", last, "fullName", first + " " + last,
                "visibility", "WEB_AVAILABLE", "rating", 4, "waitingRoomCount", 0, "genderEnum", p.get("gender").getAsString(),
                "sourceId", key, "hasImage", false, "isNTN", false);
        for (JsonElement sp : s.state.seedList("specialties")) {
            if (sp.getAsJsonObject().get("key").getAsString().equals(p.get("specialty").getAsString())) {
                o.add("specialty", obj("resourceKey", sp.getAsJsonObject().get("key").getAsString(),
                        "value", sp.getAsJsonObject().get("value").getAsString()));
            }
        }
        o.add("practice", practice(s, practiceOf(s, p.get("practice").getAsString())));
        if (detail) {
            o.addProperty("yearsExperience", p.get("yearsExperience").getAsInt());
            o.addProperty("schoolName", p.get("schoolName").getAsString());
            // the SDK reads the graduation as milliseconds since 1970 (UTC); 1 June of the year
            o.addProperty("graduatingYear", String.valueOf(java.time.LocalDate.of(p.get("graduatingYear").getAsInt(), 6, 1)
                    .atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()));
            JsonArray languages = new JsonArray();
            for (String language : p.get("languages").getAsString().split(",\\s*")) {
                languages.add(obj("resourceKey", language.toLowerCase(), "value", language));
            }
            o.add("spokenLanguages", languages);
            o.addProperty("textGreeting", "Hello, I am Dr. " + last + ".");
        }
        o.add("id", id(key));
        o.addProperty("href", s.link("providers/" + key));
        o.add("links", linksOf(s, "estimatedCost", "providers/" + key + "/cost",
                "availability", "providers/" + key + "/availability"));
        return o;
    }

    // ---------------------------------------------------------------- visits

    private static void visits(TelehealthServer s) {
        // speed pass: the member's earlier visit whose information a new visit with the asked
        // provider, or of the asked specialty, may reuse, if any
        s.on("GET", API + "members/{id}/speedPass", call -> {
            BackendState.Account account = own(call);
            JsonObject earlier = account.speedPassEngagement == null ? null : account.speedPassEngagement.provider;
            String providerId = call.param("providerId");
            String specialty = call.param("onDemandSpecialtyId");
            if (earlier == null || (providerId != null && !providerId.equals(str(earlier, "key")))
                    || (specialty != null && !specialty.equals(str(earlier, "specialty")))) {
                throw new TelehealthServer.Failure(404, "No recent visit qualifies for a speed pass.");
            }
            call.ok(obj("speedPassEligibility", visit(s, account.speedPassEngagement)));
        });
        // matchmaking: the member's first-available visit of the specialty gets its first provider at once
        s.on("POST", API + "members/{id}/matchmaker", call -> {
            BackendState.Account account = own(call);
            String specialty = str(call.json(), "specialtyId");
            for (BackendState.Visit v : s.state.visits.values()) {
                if (v.account == account && v.provider == null && !v.ended && specialty != null
                        && specialty.equals(str(v.request, "onDemandSpecialtyId"))) {
                    v.provider = firstAvailable(s, specialty);
                    JsonObject status = obj("status", "PROVIDER_ACCEPTED", "matchmaking", true);
                    status.add("provider", provider(s, v.provider, false));
                    call.ok(obj("matchmakingStatus", status));
                    return;
                }
            }
            throw new TelehealthServer.Failure(404, "No visit of this specialty awaits a provider.");
        });
        s.on("GET", API + "visits/configuration", call -> {
            BackendState.Account account = call.requireUser();
            // an appointment's visit is configured for the appointment's provider
            String engagementId = call.param("engagementId");
            BackendState.Appointment appointment = engagementId == null ? null : ownAppointment(s, account, engagementId);
            String providerId = appointment != null ? str(appointment.provider, "key") : call.param("providerId");
            // a first-available visit is configured in the practice of the provider matchmaking will find
            JsonObject provider = providerId != null ? providerOf(s, providerId) : firstAvailable(s, call.requireParam("onDemandSpecialtyId"));
            JsonObject context = obj("providerId", providerId, "onDemandSpecialtyId", call.param("onDemandSpecialtyId"), "modality", VIDEO,
                    "hasHealthHistory", false, "showVitalsQuestion", s.state.healthQuestionsAsked,
                    "showMedicationsQuestion", s.state.healthQuestionsAsked, "showAllergiesQuestion", s.state.healthQuestionsAsked,
                    "showConditionsQuestion", s.state.healthQuestionsAsked, "showTriageQuestions", false,
                    "canPrescribe", true, "requireAddress", false, "requireResidencyCheck", false, "isQuickConnect", false);
            context.addProperty("engagementId", engagementId);
            context.add("practice", practice(s, practiceOf(s, provider.get("practice").getAsString())));
            context.add("member", consumer(s, account));
            context.add("disclaimers", new JsonArray());
            context.add("topics", new JsonArray());
            context.add("triageQuestionList", new JsonArray());
            call.ok(obj("visitConfigurations", context));
        });
        s.on("POST", API + "visits", call -> {
            BackendState.Account account = call.requireUser();
            JsonObject request = call.json();
            String providerId = str(request, "providerId");
            if (providerId == null) {
                // a first-available visit names its on-demand specialty; matchmaking finds its provider
                firstAvailable(s, str(request, "onDemandSpecialtyId"));
            }
            BackendState.Visit visit = s.state.newVisit(account, providerId == null ? null : providerOf(s, providerId));
            visit.request = request;
            String from = str(request, "transferFromEngagementId");
            if (from != null) {
                // a transfer: the new visit's cost is told against the earlier one's
                visit.transferredFrom = s.state.visits.get(from);
                if (visit.transferredFrom == null || visit.transferredFrom.account != account) {
                    throw new TelehealthServer.Failure(404, "no such visit");
                }
            }
            call.ok(obj("visit", visit(s, visit)));
        });
        // an appointment's visit: made with its provider when the member checks in, then updated
        s.on("PUT", API + "visits", call -> {
            BackendState.Account account = call.requireUser();
            JsonObject request = call.json();
            BackendState.Appointment appointment = ownAppointment(s, account, str(request, "engagementId"));
            if (appointment.visit == null) {
                appointment.visit = s.state.newVisit(account, appointment.provider);
            }
            appointment.visit.request = request;
            call.ok(obj("visit", visit(s, appointment.visit)));
        });
        s.on("GET", API + "visits/{id}", call -> call.ok(obj("visit", visit(s, ownVisit(s, call)))));
        // the console tells when the member is connected (accountId, connected, vendorId)
        s.on("PUT", API + "visits/{id}", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            s.conference.memberConnected(visit, call.param("connected"), call.param("vendorId"));
            call.ok(obj("visit", visit(s, visit)));
        });
        s.on("GET", API + "visits/{id}/cost", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            visit.costPolls++;
            call.ok(obj("cost", cost(s, visit, visit.costPolls > 1 ? "FINISHED" : "CALCULATING")));
        });
        // the seed's coupons take their amount off the cost; one coupon a visit
        s.on("PUT", API + "visits/{id}/cost", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            String code = call.param("couponCode");
            for (JsonElement c : s.state.seedList("coupons")) {
                if (str(c.getAsJsonObject(), "code").equalsIgnoreCase(code == null ? "" : code.trim())) {
                    visit.coupon = str(c.getAsJsonObject(), "code");
                    call.ok(obj("cost", cost(s, visit, "FINISHED")));
                    return;
                }
            }
            throw new TelehealthServer.Failure(400, "This coupon code is not valid.", "INVALID_COUPON_CODE");
        });
        s.on("PUT", API + "visits/{id}/videoMetrics", call -> {
            ownVisit(s, call);
            call.noContent();
        });
        s.on("PUT", API + "visits/{id}/start", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            visit.startedAt = System.currentTimeMillis();
            for (String email : call.params("inviteEmails")) {
                s.state.invite(visit, email);
            }
            visit.chat.add(chatItem(visit, "Front Desk", "ASSISTANT", "Thanks for waiting, your provider will be with you soon."));
            call.noContent();
        });
        // text alerts while waiting: the number must be a 10-digit US number
        s.on("PUT", API + "visits/{id}/alerts", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            String phone = call.param("phoneNumber");
            if (phone == null || !phone.replaceAll("[^0-9]", "").matches("1?[0-9]{10}")) {
                throw new TelehealthServer.Failure(400, "The phone number is not valid.", "VALIDATION_PHONE");
            }
            visit.alertsPhone = phone;
            call.noContent();
        });
        // the waiting-room chat: the member's message is appended and the whole report returned
        s.on("PUT", API + "visits/{id}/chat", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            visit.chat.add(chatItem(visit, str(visit.account.profile, "firstName") + " " + str(visit.account.profile, "lastName"),
                    "MEMBER", call.requireParam("message")));
            call.ok(obj("chatReport", chatReport(visit)));
        });
        // guests the member invites from the video console: each gets an invitation their link carries
        s.on("POST", API + "visits/{id}/guests", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            JsonObject invitation = null;
            for (String email : call.params("emails")) {
                invitation = obj("email", s.state.invite(visit, email).email);
            }
            call.ok(obj("videoInvitation", invitation));
        });
        s.on("POST", API + "visits/{id}/existingInvites", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            JsonArray invites = new JsonArray();
            for (BackendState.Invitation invitation : s.state.invitations.values()) {
                if (invitation.visit == visit) {
                    invites.add(obj("email", invitation.email, "inviter", "MEMBER"));
                }
            }
            call.ok(obj("guestInvites", invites));
        });
        s.on("GET", API + "visits/{id}/wrapUp", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            JsonObject summary = visit(s, visit);
            summary.add("engagementId", summary.get("id"));
            summary.add("cost", cost(s, visit, "FINISHED"));
            summary.addProperty("practiceName", str(practiceOf(s, visit.provider.get("practice").getAsString()), "name"));
            summary.add("consumerFeedbackQuestion", feedbackQuestion());
            call.ok(obj("wrapUp", summary));
        });
        s.on("PUT", API + "visits/{id}/ratings", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            visit.providerRating = rating(call.param("providerRating"));
            visit.visitRating = rating(call.param("engagementRating"));
            call.noContent();
        });
        s.on("PUT", API + "visits/{id}/feedback", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            visit.feedbackAnswer = call.requireParam("feedbackAnswer");
            call.noContent();
        });
        s.on("PUT", API + "visits/{id}/summaryReport", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            visit.summaryRecipients = call.params("emails");
            visit.summaryRecipients.addAll(call.params("faxNumbers"));
            call.noContent();
        });
        // the member takes the provider suggested while waiting: this visit ends and the SDK builds
        // the new one; with no suggestion left the conflict's body is the visit as it now is
        s.on("PUT", API + "visits/{id}/acceptTransfer", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            if (visit.ended || suggestion(s, visit) == null) {
                call.reply(409, obj("visit", visit(s, visit)));
                return;
            }
            visit.suggestionAnswered = true;
            visit.ended = true;
            visit.endReason = "MEMBER_TRANSFER";
            call.ok(obj("visit", visit(s, visit)));
        });
        // the member keeps their provider: the suggestion ends
        s.on("PUT", API + "visits/{id}/declineTransfer", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            if (visit.ended || suggestion(s, visit) == null) {
                throw new TelehealthServer.Failure(409, "No transfer is suggested for this visit.");
            }
            visit.suggestionAnswered = true;
            call.noContent();
        });
        s.on("PUT", API + "visits/{id}/end", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            visit.ended = true;
            visit.endReason = "MEMBER_END";
            call.noContent();
        });
        s.on("PUT", API + "visits/{id}/cancel", call -> {
            BackendState.Visit visit = ownVisit(s, call);
            visit.ended = true;
            visit.endReason = "MEMBER_CANCEL";
            call.noContent();
        });
    }

    // ---------------------------------------------------------------- secure messages

    private static void messages(TelehealthServer s) {
        // InboxImpl (the SDK sorts it newest first): startIndex and maxResults (-1 = all) page it
        s.on("GET", API + "members/{id}/inbox", call -> {
            BackendState.Account account = own(call);
            List<BackendState.Message> all;
            synchronized (account.inbox) {
                all = new ArrayList<>(account.inbox.values());
            }
            int from = call.param("startIndex") == null ? 0 : Integer.parseInt(call.param("startIndex"));
            int max = call.param("maxResults") == null ? -1 : Integer.parseInt(call.param("maxResults"));
            JsonArray messages = new JsonArray();
            long unread = 0;
            for (int i = 0; i < all.size(); i++) {
                BackendState.Message m = all.get(i);
                unread += m.unread ? 1 : 0;
                if (i >= from && (max == -1 || messages.size() < max)) {
                    messages.add(inboxMessage(s, account, m));
                }
            }
            JsonObject mailbox = obj("timestamp", String.valueOf(System.currentTimeMillis()), "total", all.size(), "unread", unread);
            mailbox.add("messages", messages);
            call.ok(obj("mailbox", mailbox));
        });
        s.on("GET", API + "members/{id}/inbox/{message}", call -> {
            BackendState.Account account = own(call);
            call.ok(obj("messageDetail", messageDetail(s, account, ownMessage(account, call))));
        });
        s.on("PUT", API + "members/{id}/inbox/{message}", call -> {
            BackendState.Account account = own(call);
            BackendState.Message m = ownMessage(account, call);
            m.unread = false;
            call.ok(obj("messageDetail", messageDetail(s, account, m)));
        });
        s.on("DELETE", API + "members/{id}/inbox/{message}", call -> {
            BackendState.Account account = own(call);
            BackendState.Message m = ownMessage(account, call);
            account.inbox.remove(m.id);
            JsonObject detail = messageDetail(s, account, m);
            detail.addProperty("isDeleted", true);
            call.ok(obj("messageDetail", detail));
        });
        s.on("GET", API + "members/{id}/inbox/{message}/attachments/{attachment}", call -> {
            BackendState.Message m = ownMessage(own(call), call);
            for (BackendState.Attachment a : m.attachments) {
                if (a.id.equals(call.var("attachment"))) {
                    call.send(200, a.type, a.content);
                    return;
                }
            }
            throw new TelehealthServer.Failure(404, "No such attachment.");
        });
    }

    private static BackendState.Message ownMessage(BackendState.Account account, TelehealthServer.Call call) {
        BackendState.Message m = account.inbox.get(call.var("message"));
        if (m == null) {
            throw new TelehealthServer.Failure(404, "This message no longer exists.");
        }
        return m;
    }

    /** The fields an inbox row and a message detail share (SecureMessageImpl); the sender is a seed provider. */
    private static JsonObject secureMessage(TelehealthServer s, BackendState.Account account, BackendState.Message m) {
        JsonObject o = obj("subject", m.subject, "date", String.valueOf(m.date), "isDeleted", false,
                "isSystemNotification", false, "isLastMessageInThread", true);
        o.add("id", id(m.id));
        o.addProperty("href", s.link("members/" + account.id + "/inbox/" + m.id));
        return o;
    }

    /** InboxMessageImpl: the row of the inbox, with a preview of the body. */
    private static JsonObject inboxMessage(TelehealthServer s, BackendState.Account account, BackendState.Message m) {
        JsonObject o = secureMessage(s, account, m);
        o.addProperty("senderName", str(m.sender, "firstName") + " " + str(m.sender, "lastName"));
        o.addProperty("bodyPreview", m.body.length() > 80 ? m.body.substring(0, 80) : m.body);
        o.addProperty("hasAttachment", !m.attachments.isEmpty());
        o.addProperty("isUnread", m.unread);
        o.addProperty("isReplied", false);
        o.addProperty("selfRecipient", str(account.profile, "firstName") + " " + str(account.profile, "lastName"));
        return o;
    }

    /** MessageDetailImpl: the whole body, the sender and recipient, and each attachment with its download link. */
    private static JsonObject messageDetail(TelehealthServer s, BackendState.Account account, BackendState.Message m) {
        JsonObject o = secureMessage(s, account, m);
        o.addProperty("body", m.body);
        o.addProperty("messageType", "Inbox");
        o.addProperty("canReply", false);
        o.addProperty("threadOpen", false);
        o.add("sender", person(str(m.sender, "firstName"), str(m.sender, "lastName"), str(m.sender, "key")));
        o.add("selfRecipient", person(str(account.profile, "firstName"), str(account.profile, "lastName"), account.id));
        JsonArray attachments = new JsonArray();
        for (BackendState.Attachment a : m.attachments) {
            JsonObject attachment = obj("name", a.name, "type", a.type, "size", a.content.length);
            attachment.add("id", id(a.id));
            attachment.add("links", linksOf(s, "getAttachment", "members/" + account.id + "/inbox/" + m.id + "/attachments/" + a.id));
            attachments.add(attachment);
        }
        o.add("attachments", attachments);
        o.addProperty("attachmentCount", attachments.size());
        return o;
    }

    /** AccountImpl: a person's names. */
    private static JsonObject person(String first, String last, String id) {
        JsonObject o = obj("firstName", first, "lastName", last, "fullName", first + " " + last);
        o.add("id", id(id));
        return o;
    }

    // ---------------------------------------------------------------- appointments

    /** How long before and after its start an appointment may be checked in (the SDK's scheduledEngagementMarginMs). */
    static final int CHECK_IN_MARGIN_MS = 10 * 60_000;
    /** How long an appointment lasts; it stays upcoming until then. */
    static final long APPOINTMENT_MS = 15 * 60_000L;

    private static void appointments(TelehealthServer s) {
        // the member books a provider's time; the time must be in the future and free
        s.on("POST", API + "members/{id}/appointments", call -> {
            BackendState.Account account = own(call);
            if (!account.id.equals(call.param("memberId"))) {
                throw new TelehealthServer.Failure(403, "not your account");
            }
            JsonObject provider = providerOf(s, call.requireParam("providerId"));
            long start;
            try {
                start = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US)
                        .parse(call.requireParam("appointmentDate")).getTime();
            } catch (java.text.ParseException e) {
                throw new TelehealthServer.Failure(400, "appointmentDate is not a date");
            }
            if (start <= System.currentTimeMillis()) {
                throw new TelehealthServer.Failure(400, "This time has passed.", "ENG_SCHEDULING_FAILURE");
            }
            s.state.schedule(account, provider, start, call.param("reason"), call.param("contact"));
            call.noContent();
        });
        s.on("GET", API + "members/{id}/appointments", call -> {
            BackendState.Account account = own(call);
            List<BackendState.Appointment> upcoming = new ArrayList<>();
            for (BackendState.Appointment a : s.state.appointments.values()) {
                if (a.account == account && !a.cancelled && a.start + APPOINTMENT_MS > System.currentTimeMillis()) {
                    upcoming.add(a);
                }
            }
            upcoming.sort(java.util.Comparator.comparingLong(a -> a.start));
            JsonArray list = new JsonArray();
            for (BackendState.Appointment a : upcoming) {
                list.add(appointment(s, a));
            }
            call.ok(obj("appointments", list));
        });
        // by the appointment's source id or engagement id; the launch link's (base link
        // telehealthAppointment) names no member
        TelehealthServer.Handler find = call -> {
            BackendState.Account account = call.var("id") == null ? call.requireUser() : own(call);
            String key = call.param("sourceId") != null ? call.param("sourceId") : call.param("engagementId");
            call.ok(obj("appointment", appointment(s, ownAppointment(s, account, key))));
        };
        s.on("GET", API + "members/{id}/appointments/find", find);
        s.on("GET", API + "appointments/find", find);
        s.on("PUT", API + "appointments/{id}/cancel", call -> {
            ownAppointment(s, call.requireUser(), call.var("id")).cancelled = true;
            call.noContent();
        });
    }

    /** The member's appointment with this id, unless cancelled. */
    private static BackendState.Appointment ownAppointment(TelehealthServer s, BackendState.Account account, String id) {
        BackendState.Appointment a = id == null ? null : s.state.appointments.get(id);
        if (a == null || a.account != account || a.cancelled) {
            throw new TelehealthServer.Failure(404, "No such appointment.");
        }
        return a;
    }

    /** AppointmentImpl: checked in ON_TIME within the margin around its start, EARLY before, LATE after. */
    static JsonObject appointment(TelehealthServer s, BackendState.Appointment a) {
        long now = System.currentTimeMillis();
        String checkIn = now < a.start - CHECK_IN_MARGIN_MS ? "EARLY" : now <= a.start + CHECK_IN_MARGIN_MS ? "ON_TIME" : "LATE";
        JsonObject provider = provider(s, a.provider, false);
        JsonObject o = obj("checkInStatus", checkIn, "disposition", "Scheduled", "sourceId", a.id,
                "practiceName", str(practiceOf(s, a.provider.get("practice").getAsString()), "name"),
                "initiatorEngagementOverridePhone", a.contact, "formattedInitiatorEngagementOverridePhone", a.contact);
        o.add("schedule", obj("scheduledStartTime", a.start, "isScheduled", true, "allotedDurationMs", APPOINTMENT_MS));
        o.add("assignedProvider", provider);
        o.add("specialty", provider.get("specialty"));
        o.add("member", consumer(s, a.account));
        o.add("modality", VIDEO);
        double cost = a.provider.get("visitCost").getAsDouble();
        o.add("cost", obj("expectedMemberCopayCost", cost, "extensionCost", 0, "zeroCostVisit", cost == 0,
                "costCalculationStatus", "FINISHED", "canApplyCouponCode", true));
        o.add("id", id(a.id));
        o.addProperty("href", s.link("appointments/" + a.id));
        o.add("links", linksOf(s, "cancelAppt", "appointments/" + a.id + "/cancel"));
        return o;
    }

    // ---------------------------------------------------------------- visit reports

    /** A visit the member took part in to its end. */
    private static boolean finished(BackendState.Visit v) {
        return v.ended && v.startedAt > 0 && "MEMBER_END".equals(v.endReason);
    }

    /** The signed-in member's finished visit the path names. */
    private static BackendState.Visit reportedVisit(TelehealthServer s, TelehealthServer.Call call) {
        BackendState.Visit v = ownVisit(s, call);
        if (!finished(v)) {
            throw new TelehealthServer.Failure(404, "No report for this visit.");
        }
        return v;
    }

    private static void visitReports(TelehealthServer s) {
        // a bare list of the member's finished visits, newest first, of the dispositions asked for
        s.on("GET", API + "members/{id}/visitReports", call -> {
            BackendState.Account account = own(call);
            List<String> dispositions = call.params("disposition");
            List<BackendState.Visit> done = new ArrayList<>();
            for (BackendState.Visit v : s.state.visits.values()) {
                if (v.account == account && finished(v) && (dispositions.isEmpty() || dispositions.contains("Completed"))) {
                    done.add(v);
                }
            }
            done.sort(java.util.Comparator.comparingLong(v -> -v.startedAt));
            JsonArray list = new JsonArray();
            for (BackendState.Visit v : done) {
                list.add(visitReport(s, v));
            }
            call.ok(list);
        });
        s.on("GET", API + "visitReports/{id}", call -> {
            BackendState.Visit v = reportedVisit(s, call);
            JsonObject detail = visitReport(s, v);
            JsonObject cost = cost(s, v, "FINISHED");
            double paid = cost.get("expectedMemberCopayCost").getAsDouble();
            detail.addProperty("paymentAmount", paid);
            detail.addProperty("paymentType", paid > 0 && v.account.payment != null ? str(v.account.payment, "type") : null);
            detail.addProperty("couponCode", v.coupon);
            detail.add("cost", cost);
            detail.add("engagementId", id(v.id));
            detail.add("assignedProvider", provider(s, v.provider, true));
            detail.add("member", consumer(s, v.account));
            detail.addProperty("practiceName", str(practiceOf(s, v.provider.get("practice").getAsString()), "name"));
            detail.addProperty("providerRating", v.providerRating);
            detail.addProperty("visitRating", v.visitRating);
            detail.add("modality", VIDEO);
            call.ok(detail);
        });
        // the visit summary as a one-page PDF
        s.on("GET", API + "visitReports/{id}/report", call -> {
            BackendState.Visit v = reportedVisit(s, call);
            JsonObject report = visitReport(s, v);
            call.send(200, "application/pdf", pdf(java.util.Arrays.asList("Visit summary",
                    "Provider: " + str(report, "providerName"), "Patient: " + str(report, "memberName"),
                    "Date: " + new java.util.Date(v.startedAt),
                    "Amount: " + cost(s, v, "FINISHED").get("expectedMemberCopayCost").getAsDouble())));
        });
    }

    /** VisitReportImpl: its date the visit's start in milliseconds, its links to the detail (data) and the PDF (report). */
    static JsonObject visitReport(TelehealthServer s, BackendState.Visit v) {
        JsonObject provider = provider(s, v.provider, false);
        JsonObject o = obj("providerName", str(provider, "fullName"), "memberName", str(consumer(s, v.account), "fullName"),
                "date", String.valueOf(v.startedAt), "disposition", "Completed", "completed", true, "endReason", v.endReason);
        o.add("schedule", obj("actualStartTime", v.startedAt, "isScheduled", false));
        o.add("specialty", provider.get("specialty"));
        o.addProperty("href", s.link("visitReports/" + v.id));
        o.add("links", linksOf(s, "data", "visitReports/" + v.id, "report", "visitReports/" + v.id + "/report"));
        return o;
    }

    /** A one-page PDF (Helvetica 12) with one line of text each. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 720 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(java.util.Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static BackendState.Visit ownVisit(TelehealthServer s, TelehealthServer.Call call) {
        BackendState.Account account = call.requireUser();
        BackendState.Visit visit = s.state.visits.get(call.var("id"));
        if (visit == null || visit.account != account) {
            throw new TelehealthServer.Failure(404, "no such visit");
        }
        return visit;
    }

    /** VisitImpl: the provider joins providerJoinDelayMs after the start. */
    static JsonObject visit(TelehealthServer s, BackendState.Visit v) {
        boolean started = v.startedAt > 0;
        boolean joined = started && !v.ended && System.currentTimeMillis() - v.startedAt >= s.state.providerJoinDelayMs;
        if (joined && s.state.declineAndTransferTo != null && !s.state.declineAndTransferTo.equals(str(v.provider, "key"))) {
            // the joining provider declines and hands the visit to another provider
            v.ended = true;
            v.endReason = "PROVIDER_DECLINE_AND_TRANSFER";
            v.transferTo = providerOf(s, s.state.declineAndTransferTo);
        }
        boolean connected = joined && !v.ended;
        if (connected && s.state.chatVisits && v.chat.stream().noneMatch(item -> "ProviderEnter".equals(str(item, "messageType")))) {
            // the provider's entry opens the chat console's list
            JsonObject enter = chatItem(v, str(v.provider, "firstName") + " " + str(v.provider, "lastName"), "ADMIN",
                    "Dr. " + str(v.provider, "lastName") + " has joined the visit.");
            enter.addProperty("messageType", "ProviderEnter");
            v.chat.add(enter);
        }
        JsonObject o = obj("modality", s.state.chatVisits ? CHAT : VIDEO, "finished", v.ended, "endReason", v.endReason, "providerConnected", connected,
                "patientsAheadOfYou", connected || !started ? 0 : 1, "disposition", v.ended ? "Completed" : connected ? "InProgress" : started ? "PreVisit" : null,
                "sourceId", v.id);
        // a visit lasts 15 minutes from its start; the SDK warns at 1 minute left
        long remaining = Math.max(0, 15 * 60_000L - (started ? System.currentTimeMillis() - v.startedAt : 0));
        o.addProperty("timeRemaining", remaining / 60_000L);
        o.addProperty("timeRemainingMilliseconds", remaining);
        if (v.provider != null) {
            o.add("assignedProvider", provider(s, v.provider, false));
        }
        o.add("member", consumer(s, v.account));
        if (v.transferTo != null) {
            o.add("providerForManualTransfer", provider(s, v.transferTo, false));
        }
        transfers(s, v, o, started && !connected && !v.ended);
        if (!v.chat.isEmpty() && !v.ended) {
            o.add("chatReport", chatReport(v));
        }
        if (connected) {
            o.add("conference", s.conference.conference(v, s.state.chatVisits));
        }
        o.add("id", id(v.id));
        o.addProperty("href", s.link("visits/" + v.id));
        o.add("links", linksOf(s, "cost", "visits/" + v.id + "/cost", "startVisit", "visits/" + v.id + "/start",
                "endVisit", "visits/" + v.id + "/end", "cancelVisit", "visits/" + v.id + "/cancel",
                "videoMetricsMember", "visits/" + v.id + "/videoMetrics", "alerts", "visits/" + v.id + "/alerts",
                "addChatMessage", "visits/" + v.id + "/chat", "wrapUp", "visits/" + v.id + "/wrapUp",
                "ratings", "visits/" + v.id + "/ratings", "feedback", "visits/" + v.id + "/feedback",
                "sendReport", "visits/" + v.id + "/summaryReport",
                "inviteGuests", "visits/" + v.id + "/guests", "existingInvites", "visits/" + v.id + "/existingInvites",
                "acceptTransferVisitSuggestion", "visits/" + v.id + "/acceptTransfer",
                "declineTransferVisitSuggestion", "visits/" + v.id + "/declineTransfer"));
        return o;
    }

    /**
     * A transfer to a provider of the same practice is quick (the intake carries over). While the
     * member waits, the provider the server suggests instead is offered until the member answers.
     */
    private static void transfers(TelehealthServer s, BackendState.Visit v, JsonObject o, boolean waiting) {
        if (v.transferTo != null) {
            o.addProperty("isProviderForManualTransferEligibleForQuickTransfer", samePractice(v.provider, v.transferTo));
        }
        JsonObject suggested = suggestion(s, v);
        if (waiting && suggested != null) {
            o.add("suggestedProviderForTransfer", provider(s, suggested, false));
            o.addProperty("isSuggestedProviderEligibleForQuickTransfer", samePractice(v.provider, suggested));
        }
    }

    /** The provider suggested to the member of the visit instead of its own, or null (none, or answered). */
    private static JsonObject suggestion(TelehealthServer s, BackendState.Visit v) {
        String key = s.state.suggestTransferTo;
        return key == null || v.suggestionAnswered || v.provider == null || key.equals(str(v.provider, "key")) ? null : providerOf(s, key);
    }

    private static boolean samePractice(JsonObject a, JsonObject b) {
        return a != null && str(a, "practice").equals(str(b, "practice"));
    }

    private static JsonObject chatItem(BackendState.Visit v, String fullName, String userType, String message) {
        return obj("fullName", fullName, "userType", userType, "messageType", "CHAT", "message", message,
                "ordinal", v.chat.size() + 1, "timeStamp", System.currentTimeMillis());
    }

    /** ChatReportImpl: every item, its text URL-safe base64 as the SDK decodes it, with isSelf set for the member's own. */
    private static JsonObject chatReport(BackendState.Visit v) {
        JsonArray items = new JsonArray();
        for (JsonObject item : v.chat) {
            JsonObject copy = item.deepCopy();
            copy.addProperty("isSelf", "MEMBER".equals(str(item, "userType")));
            copy.addProperty("message", java.util.Base64.getUrlEncoder().encodeToString(str(item, "message").getBytes(StandardCharsets.UTF_8)));
            items.add(copy);
        }
        JsonObject report = obj("lastOrdinal", v.chat.size());
        report.add("chatItems", items);
        return report;
    }

    private static JsonObject feedbackQuestion() {
        JsonObject q = obj("questionText", "How did you hear about us?", "show", true);
        q.add("responseOptions", TelehealthServer.GSON.toJsonTree(java.util.Arrays.asList("A friend", "My employer", "Online")));
        return q;
    }

    /** A whole-star rating of 1 to 5, or null when none was given. */
    private static Integer rating(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        int stars = Integer.parseInt(value);
        if (stars < 1 || stars > 5) {
            throw new TelehealthServer.Failure(400, "A rating is 1 to 5 stars.");
        }
        return stars;
    }

    /** The system configuration and reference lists the SDK caches at start. */
    static JsonObject initialization(TelehealthServer s) {
        BackendState state = s.state;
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
            plans.add(healthPlan(s, hp.getAsJsonObject()));
        }
        JsonObject config = obj(
                "minPasswordLength", 8, "maxPasswordLength", 32,
                "passwordMustContainLetters", true, "passwordMustContainNumbers", true,
                "minimumNumberOfSpecialCharactersInPassword", 0,
                "genderSupportEnabled", true, "memberAddressRequired", state.memberAddressRequired,
                "memberMiddleInitialCollected", false, "consumerMiddleNameHandling", "INITIAL",
                "dependentLinkingEnabled", true, "maxVideoInvites", 2, "multipleVideoParticipantsEnabled", true, "otherTopicEnabled", true, "showProviderRating", true,
                "cancelAppointmentEnabled", true, "appointmentReadinessEnabled", true, "scheduledEngagementMarginMs", CHECK_IN_MARGIN_MS, "currencyCode", "USD",
                "showOptionToSendVisitSummary", true, "formattedCustomerSupportPhone", "1-800-555-0100",
                "secureMessageAttachmentMaxSizeKB", 5120, "mimeTypeWhitelist", List.of("image/jpeg", "image/png", "application/pdf"),
                "specialCharacterSetAllowedInPassword", "!,@,#,$,%,^,&,*", "passwordRegularExpression", "^[^\\s]+$",
                "passwordTooShortMessage", "The password is too short.", "passwordTooLongMessage", "The password is too long.",
                "passwordRequiresLettersMessage", "The password needs a letter.",
                "passwordRequiresNumbersMessage", "The password needs a number.",
                "passwordRequiresSpecialCharactersMessage", "The password needs a special character.",
                "passwordContainsInvalidCharactersMessage", "The password has a character that is not allowed.");
        JsonArray locales = new JsonArray();
        locales.add("en_US");
        config.add("supportedLocales", locales);
        // no profile field is protected from the member's own changes
        config.add("protectedFieldNames", new JsonArray());
        config.add("biologicalSexes", array(
                obj("genderEnum", "MALE", "genderText", "Male", "genderSymbol", "M"),
                obj("genderEnum", "FEMALE", "genderText", "Female", "genderSymbol", "F")));
        config.add("genderIdentities", GENDER_IDENTITIES);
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
                obj("displayName", "Self", "localizedDisplayName", "Self", "warehouseValue", "1"),
                obj("displayName", "Spouse", "localizedDisplayName", "Spouse", "warehouseValue", "2"),
                obj("displayName", "Child", "localizedDisplayName", "Child", "warehouseValue", "3")));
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
