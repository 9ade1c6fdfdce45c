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

    /** Sets fields of the member as enrollment sends them (gender, currentLocationState, phoneNumber, ...). */
    public static void setProfile(TelehealthServer server, String email, String... keyValues) {
        JsonObject profile = server.state.findByEmail(email).profile;
        for (int i = 0; i < keyValues.length; i += 2) {
            profile.addProperty(keyValues[i], keyValues[i + 1]);
        }
    }

    /** The member's fields as the backend holds them (email and password included), or null when no account has this email. */
    public static JsonObject member(TelehealthServer server, String email) {
        BackendState.Account account = server.state.findByEmail(email);
        if (account == null) {
            return null;
        }
        JsonObject o = account.profile.deepCopy();
        o.addProperty("email", account.email);
        o.addProperty("password", account.password);
        return o;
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

    /** Ends the member's sessions, as the server does once they expire: calls with their tokens answer 401. */
    public static void expireSessions(TelehealthServer server, String email) {
        server.state.accountsByToken.values().removeIf(account -> account == server.state.findByEmail(email));
    }

    /** Gives the member a practice's service key, as the add-clinic screen would. */
    public static void addServiceKey(TelehealthServer server, String email, String serviceKey) {
        server.state.findByEmail(email).serviceKeys.add(serviceKey);
    }

    /** The member's health record, pharmacy, card, latest visit request and that visit's provider as JSON. */
    public static JsonObject record(TelehealthServer server, String email) {
        BackendState.Account account = server.state.findByEmail(email);
        JsonObject o = new JsonObject();
        o.add("conditions", TelehealthServer.GSON.toJsonTree(account.conditions));
        o.add("allergies", TelehealthServer.GSON.toJsonTree(account.allergies));
        o.add("medications", TelehealthServer.GSON.toJsonTree(account.medications));
        o.add("vitals", account.vitals);
        o.addProperty("pharmacy", account.pharmacy);
        o.add("payment", account.payment);
        o.add("insurance", account.insurance);
        BackendState.Visit latest = null;
        for (BackendState.Visit visit : server.state.visits.values()) {
            // ids count up as visits are made
            if (visit.account == account && (latest == null || Long.parseLong(visit.id.substring(1)) > Long.parseLong(latest.id.substring(1)))) {
                latest = visit;
            }
        }
        o.add("visit", latest == null ? null : latest.request);
        o.addProperty("visitProvider", latest == null || latest.provider == null ? null : latest.provider.get("key").getAsString());
        return o;
    }

    /** The member's device check as the backend holds it: what the app reported on the permission screen. */
    public static JsonObject readiness(TelehealthServer server, String email) {
        return Routes.readiness(server.state.findByEmail(email));
    }

    /** The names of the member's health documents (a visit's condition images), in upload order. */
    public static java.util.List<String> healthDocuments(TelehealthServer server, String email) {
        BackendState.Account account = server.state.findByEmail(email);
        synchronized (account.healthDocuments) {
            return new java.util.ArrayList<>(account.healthDocuments.values());
        }
    }

    /** What became of the member's latest visit: ended and why, a transfer suggestion answered, alerts number, chat, ratings, feedback, summary recipients, invited guests, conference participants. */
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
        o.addProperty("suggestionAnswered", last.suggestionAnswered);
        o.addProperty("alertsPhone", last.alertsPhone);
        o.add("chat", TelehealthServer.GSON.toJsonTree(last.chat));
        o.addProperty("providerRating", last.providerRating);
        o.addProperty("visitRating", last.visitRating);
        o.addProperty("feedbackAnswer", last.feedbackAnswer);
        o.add("summaryRecipients", TelehealthServer.GSON.toJsonTree(last.summaryRecipients));
        com.google.gson.JsonArray guests = new com.google.gson.JsonArray();
        for (BackendState.Invitation invitation : server.state.invitations.values()) {
            if (invitation.visit == last) {
                guests.add(invitation.email);
            }
        }
        o.add("guests", guests);
        // who joined its conference: each one's name, whether the visit knows them as its member, their call acknowledged, their token released
        com.google.gson.JsonArray conference = new com.google.gson.JsonArray();
        ConferenceServer.Room room = server.conference.room(last);
        for (ConferenceServer.Participant p : room.participants) {
            JsonObject c = new JsonObject();
            c.addProperty("displayName", p.displayName);
            c.addProperty("member", p.uuid.equals(room.memberUuid));
            c.addProperty("acked", p.acked);
            c.addProperty("released", p.released);
            conference.add(c);
        }
        o.add("conference", conference);
        return o;
    }

    /** How long after its start a visit's provider joins (restore 300 ms after). */
    public static void setProviderJoinDelay(TelehealthServer server, long millis) {
        server.state.providerJoinDelayMs = millis;
    }

    /** Whether visits are held by chat (platform CHAT) instead of by video (restore false after). */
    public static void setChatVisits(TelehealthServer server, boolean chat) {
        server.state.chatVisits = chat;
    }

    /** Whether the system configuration asks members for a home address (the SDK reads it at start). */
    public static void setMemberAddressRequired(TelehealthServer server, boolean required) {
        server.state.memberAddressRequired = required;
    }

    /** Whether a visit's configuration asks for conditions, allergies, medications and vitals (restore true after). */
    public static void setHealthQuestionsAsked(TelehealthServer server, boolean asked) {
        server.state.healthQuestionsAsked = asked;
    }

    /** The provider the joining provider declines and transfers to, or null to take the visit. */
    public static void setDeclineAndTransferTo(TelehealthServer server, String providerKey) {
        server.state.declineAndTransferTo = providerKey;
    }

    /** The provider suggested to waiting members instead of their visit's provider, or null for none. */
    public static void setSuggestTransferTo(TelehealthServer server, String providerKey) {
        server.state.suggestTransferTo = providerKey;
    }

    /**
     * What the member's exam device does once it has read the pairing code from the QR code the app
     * shows: it reports the code and comes online, paired. False when no member was given that code.
     */
    public static boolean pairDevice(TelehealthServer server, String pairingCode) {
        return DeviceRoutes.pair(server, pairingCode);
    }

    /**
     * Starts a video visit for the member with the first provider and invites a guest to it, as the
     * member's intake would; returns the invitation id a guest's link carries.
     */
    public static String inviteGuest(TelehealthServer server, String memberEmail, String guestEmail) {
        BackendState.Visit visit = server.state.newVisit(server.state.findByEmail(memberEmail),
                server.state.providers.values().iterator().next());
        visit.startedAt = System.currentTimeMillis();
        return server.state.invite(visit, guestEmail).id;
    }

    /**
     * Delivers a secure message from a seed provider to the member's inbox, unread; with an
     * attachment when {@code attachmentName} is not null. Returns the message id.
     */
    public static String deliverMessage(TelehealthServer server, String email, String providerKey, String subject, String body,
            String attachmentName, String attachmentType, byte[] attachment) {
        BackendState.Message m = server.state.deliver(server.state.findByEmail(email), providerKey, subject, body);
        if (attachmentName != null) {
            m.attachments.add(new BackendState.Attachment(server.state.newId("A"), attachmentName, attachmentType, attachment));
        }
        return m.id;
    }

    /** The member's inbox: each message's subject, with " (unread)" while unread, in delivery order. */
    public static java.util.List<String> inbox(TelehealthServer server, String email) {
        java.util.List<String> subjects = new java.util.ArrayList<>();
        BackendState.Account account = server.state.findByEmail(email);
        synchronized (account.inbox) {
            for (BackendState.Message m : account.inbox.values()) {
                subjects.add(m.subject + (m.unread ? " (unread)" : ""));
            }
        }
        return subjects;
    }

    /** Removes a message from the member's inbox, as another device of the member would. */
    public static void removeMessage(TelehealthServer server, String email, String messageId) {
        server.state.findByEmail(email).inbox.remove(messageId);
    }

    /** Records a visit of the member with the provider that started {@code minutesAgo} and that the member ended; returns its id. */
    public static String finishedVisit(TelehealthServer server, String email, String providerKey, int minutesAgo) {
        BackendState.Visit visit = server.state.newVisit(server.state.findByEmail(email), server.state.providers.get(providerKey));
        visit.request = new JsonObject();
        visit.startedAt = System.currentTimeMillis() - minutesAgo * 60_000L;
        visit.ended = true;
        visit.endReason = "MEMBER_END";
        return visit.id;
    }

    /** Makes the member's visit with this id the one a new visit may reuse (speed pass). */
    public static void setSpeedPassEngagement(TelehealthServer server, String email, String visitId) {
        server.state.findByEmail(email).speedPassEngagement = server.state.visits.get(visitId);
    }

    /** Puts a Visa card ending 1111 on file for the member, as the card screen would. */
    public static void setCardOnFile(TelehealthServer server, String email) {
        server.state.findByEmail(email).payment = TelehealthServer.obj("type", "VISA", "billingName", "Ann Lee", "lastDigits", "1111",
                "expired", false, "expirationMonth", 12, "expirationYear", 2030);
    }

    /** Books the member an appointment with the provider {@code minutesFromNow} ahead (negative: in the past); its id. */
    public static String appointment(TelehealthServer server, String email, String providerKey, int minutesFromNow) {
        return server.state.schedule(server.state.findByEmail(email), server.state.providers.get(providerKey),
                System.currentTimeMillis() + minutesFromNow * 60_000L, "", "3135550199").id;
    }

    /** Books the member an appointment with the provider at this time; its id. */
    public static String appointment(TelehealthServer server, String email, String providerKey, java.util.Date start) {
        return server.state.schedule(server.state.findByEmail(email), server.state.providers.get(providerKey),
                start.getTime(), "", "3135550199").id;
    }

    /** The member's appointments that are not cancelled. */
    public static int openAppointments(TelehealthServer server, String email) {
        BackendState.Account account = server.state.findByEmail(email);
        int count = 0;
        for (BackendState.Appointment a : server.state.appointments.values()) {
            if (a.account == account && !a.cancelled) {
                count++;
            }
        }
        return count;
    }

    /** The full names of the dependents the member looks after, in the order they were enrolled. */
    public static java.util.List<String> dependents(TelehealthServer server, String email) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (BackendState.Dependent d : server.state.dependentsOf(server.state.findByEmail(email))) {
            names.add(Routes.str(d.profile, "firstName") + " " + Routes.str(d.profile, "lastName"));
        }
        return names;
    }

    /** Gives the member a dependent (birth date yyyy-MM-dd), as its add-dependent screen would. */
    public static void addDependent(TelehealthServer server, String email, String firstName, String lastName, String dob) {
        BackendState.Dependent d = new BackendState.Dependent(server.state.newId("D"));
        d.profile.addProperty("firstName", firstName);
        d.profile.addProperty("lastName", lastName);
        d.profile.addProperty("dob", dob);
        d.profile.addProperty("gender", "FEMALE");
        d.guardians.add(server.state.findByEmail(email));
        server.state.dependents.put(d.id, d);
    }

    /** A pending request by one member for access to another member's dependents, as its link-profile screen would send it. */
    public static void requestAccess(TelehealthServer server, String requesterEmail, String guardianEmail) {
        BackendState.AccessRequest r = new BackendState.AccessRequest(server.state.newId("R"),
                server.state.findByEmail(requesterEmail), server.state.findByEmail(guardianEmail));
        server.state.accessRequests.put(r.id, r);
    }

    /** The access requests made of the member, each as "requester email: answer" (answer null while pending). */
    public static java.util.List<String> accessRequests(TelehealthServer server, String guardianEmail) {
        java.util.List<String> list = new java.util.ArrayList<>();
        for (BackendState.AccessRequest r : server.state.accessRequests.values()) {
            if (r.guardian.email.equalsIgnoreCase(guardianEmail)) {
                list.add(r.requester.email + ": " + r.answer);
            }
        }
        return list;
    }
}
