/*
 * Stand-in for the telehealth backend: its in-memory state. Practices, providers, specialties,
 * health plans and states come from backend/seed.json; accounts, tokens, dependents, access requests
 * and visits are made by calls; secure messages are delivered to a member's inbox by a test (BackendProbe).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class BackendState {

    final JsonObject seed;
    final Map<String, JsonObject> practices = new LinkedHashMap<>();
    final Map<String, JsonObject> providers = new LinkedHashMap<>();
    final Map<String, Account> accountsById = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByEmail = new ConcurrentHashMap<>();
    final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    final Map<String, Visit> visits = new ConcurrentHashMap<>();
    /** Video invitations by their id (the videoInviteId of the link a guest opens). */
    final Map<String, Invitation> invitations = new ConcurrentHashMap<>();
    final Map<String, Participant> participants = new ConcurrentHashMap<>();
    final Map<String, Appointment> appointments = new ConcurrentHashMap<>();
    /** Insurance eligibility checks by request id, done when asked for: their member's id and their error (absent when the plan covers them). */
    final Map<String, JsonObject> eligibilityChecks = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** State names by code, from the seed (the same seed for every server). */
    static final Map<String, String> STATE_NAMES = new ConcurrentHashMap<>();

    private BackendState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement st : seed.getAsJsonArray("states")) {
            STATE_NAMES.put(st.getAsJsonObject().get("code").getAsString(), st.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement p : seed.getAsJsonArray("practices")) {
            practices.put(p.getAsJsonObject().get("key").getAsString(), p.getAsJsonObject());
        }
        for (JsonElement p : seed.getAsJsonArray("providers")) {
            providers.put(p.getAsJsonObject().get("key").getAsString(), p.getAsJsonObject());
        }
    }

    static BackendState fromSeed() throws IOException {
        try (InputStream in = BackendState.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("backend/seed.json not on the class path");
            }
            return new BackendState(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    // ---------------------------------------------------------------- accounts

    /** A member account: its profile as the enrollment or an update gave it. */
    static final class Account {
        final String id;
        String email;
        String password;
        final JsonObject profile = new JsonObject();
        boolean disclaimerAccepted;
        /** The health record: term ids of current conditions and allergies, codes of medications, the vitals given. */
        final Set<Long> conditions = new HashSet<>();
        final Set<Long> allergies = new HashSet<>();
        final List<String> medications = new ArrayList<>();
        JsonObject vitals;
        /** The insurance subscription as the member last gave it (SubscriptionImpl), or null. */
        JsonObject insurance;
        /** The device check the member last reported (AppointmentReadinessImpl). */
        final JsonObject readiness = new JsonObject();
        /** The card on file (PaymentMethodImpl), or null. */
        JsonObject payment;
        /** The key of the member's preferred pharmacy, or null. */
        String pharmacy;
        /** The member's shipping address for mail-order pharmacies (address1, address2, city, state, zipCode), or null. */
        JsonObject shippingAddress;
        /** The service keys the member has added; a practice with a service key shows only to them. */
        final Set<String> serviceKeys = new HashSet<>();
        /** The member's health documents (a visit's condition images) by document id: their names, in upload order. */
        final Map<String, String> healthDocuments = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
        /** The earlier visit a new visit of the member may reuse (speed pass), or null. */
        Visit speedPassEngagement;
        /** The member's secure-message inbox by message id, in delivery order. */
        final Map<String, Message> inbox = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
        /** The member's exam device: the pairing code last handed out, its pairing status and whether it is online. */
        volatile String devicePairingCode;
        volatile String devicePairingStatus = "NOT_PAIRED";
        volatile boolean deviceOnline;

        Account(String id) {
            this.id = id;
        }
    }

    Account findByEmail(String email) {
        return email == null ? null : accountsByEmail.get(email.trim().toLowerCase());
    }

    Account enroll(String email, String password, JsonObject profile) {
        String key = email.trim().toLowerCase();
        if (accountsByEmail.containsKey(key)) {
            throw new TelehealthServer.Failure(409, "An account with this email already exists.");
        }
        Account account = new Account(newId("M"));
        account.email = email.trim();
        account.password = password;
        for (Map.Entry<String, JsonElement> e : profile.entrySet()) {
            account.profile.add(e.getKey(), e.getValue());
        }
        accountsByEmail.put(key, account);
        accountsById.put(account.id, account);
        return account;
    }

    /** A new token for the account when the password matches, else null. */
    String authenticate(String email, String password) {
        Account account = findByEmail(email);
        if (account == null || password == null || !password.equals(account.password)) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        return token;
    }

    Account accountForToken(String token) {
        return accountsByToken.get(token);
    }

    void changeEmail(Account account, String email) {
        accountsByEmail.remove(account.email.toLowerCase());
        account.email = email.trim();
        accountsByEmail.put(account.email.toLowerCase(), account);
    }

    // ---------------------------------------------------------------- secure messages

    /** A secure message delivered to a member: unread until the member opens it. */
    static final class Message {
        final String id;
        /** The seed provider who wrote it. */
        final JsonObject sender;
        final String subject;
        final String body;
        final long date = System.currentTimeMillis();
        boolean unread = true;
        final List<Attachment> attachments = new ArrayList<>();

        Message(String id, JsonObject sender, String subject, String body) {
            this.id = id;
            this.sender = sender;
            this.subject = subject;
            this.body = body;
        }
    }

    /** A file attached to a message: its name, MIME type and bytes. */
    static final class Attachment {
        final String id;
        final String name;
        final String type;
        final byte[] content;

        Attachment(String id, String name, String type, byte[] content) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.content = content;
        }
    }

    Message deliver(Account account, String providerKey, String subject, String body) {
        Message message = new Message(newId("S"), providers.get(providerKey), subject, body);
        account.inbox.put(message.id, message);
        return message;
    }

    // ---------------------------------------------------------------- dependents

    /** A child a member enrolled: its profile, and the members who look after it (who enrolled it first). */
    static final class Dependent {
        final String id;
        final JsonObject profile = new JsonObject();
        final List<Account> guardians = new ArrayList<>();

        Dependent(String id) {
            this.id = id;
        }
    }

    /** A member's request for access to the dependents of the member whose email they gave. */
    static final class AccessRequest {
        final String id;
        final Account requester;
        final Account guardian;
        /** Null while pending, then "ACCEPTED" or "DECLINED". */
        String answer;

        AccessRequest(String id, Account requester, Account guardian) {
            this.id = id;
            this.requester = requester;
            this.guardian = guardian;
        }
    }

    final Map<String, Dependent> dependents = Collections.synchronizedMap(new LinkedHashMap<>());
    final Map<String, AccessRequest> accessRequests = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The dependents the member looks after, in the order they were enrolled. */
    List<Dependent> dependentsOf(Account account) {
        List<Dependent> list = new ArrayList<>();
        synchronized (dependents) {
            for (Dependent d : dependents.values()) {
                if (d.guardians.contains(account)) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- visits

    /** A visit: built, costed, started, joined by the provider after a delay, ended. */
    static final class Visit {
        final String id;
        final Account account;
        /** The visit's provider; a first-available visit has none until matchmaking finds one. */
        JsonObject provider;
        /** The chat while waiting: the front desk's greeting, then what each side sends. */
        final List<JsonObject> chat = new ArrayList<>();
        /** The visit as the app built it (reason, callback number, guests, ...). */
        JsonObject request;
        /** The coupon applied to the visit's cost, or null. */
        String coupon;
        int costPolls;
        long startedAt;
        boolean ended;
        String endReason;
        /** The number the member gave for text alerts, or null. */
        String alertsPhone;
        /** The provider a declining provider handed the visit to, or null. */
        JsonObject transferTo;
        /** Whether the member accepted or declined the transfer suggested while waiting. */
        boolean suggestionAnswered;
        /** The visit this one was transferred from, or null. */
        Visit transferredFrom;
        Integer providerRating;
        Integer visitRating;
        String feedbackAnswer;
        List<String> summaryRecipients;

        Visit(String id, Account account, JsonObject provider) {
            this.id = id;
            this.account = account;
            this.provider = provider;
        }
    }

    /** A guest invited by email to a member's video visit. */
    static final class Invitation {
        final String id;
        final Visit visit;
        final String email;

        Invitation(String id, Visit visit, String email) {
            this.id = id;
            this.visit = visit;
            this.email = email;
        }
    }

    /** A guest who joined through an invitation, with the email and name they gave. */
    static final class Participant {
        final String id;
        final Invitation invitation;
        final String email;
        final String name;

        Participant(String id, Invitation invitation, String email, String name) {
            this.id = id;
            this.invitation = invitation;
            this.email = email;
            this.name = name;
        }
    }

    /** How long after a visit starts its provider joins. */
    volatile long providerJoinDelayMs = 300;
    /** The provider key the joining provider hands the visit to instead of taking it, or null. */
    volatile String declineAndTransferTo;
    /** The provider key suggested to members while they wait for another provider, or null. */
    volatile String suggestTransferTo;
    /** Whether the system configuration asks members for a home address. */
    volatile boolean memberAddressRequired;
    /** Whether a visit's configuration asks for conditions, allergies, medications and vitals. */
    volatile boolean healthQuestionsAsked = true;
    /** Whether visits are held by chat instead of by video. */
    volatile boolean chatVisits;

    /** Invites a guest by email to the visit; the invitation's id is what the guest's link carries. */
    Invitation invite(Visit visit, String email) {
        Invitation invitation = new Invitation(newId("I"), visit, email);
        invitations.put(invitation.id, invitation);
        return invitation;
    }

    Visit newVisit(Account account, JsonObject provider) {
        Visit visit = new Visit(newId("V"), account, provider);
        visits.put(visit.id, visit);
        return visit;
    }

    // ---------------------------------------------------------------- appointments

    /** An appointment a member scheduled with a provider: its start, the reason and contact given; cancelled or not. */
    static final class Appointment {
        final String id;
        final Account account;
        final JsonObject provider;
        final long start;
        final String reason;
        final String contact;
        boolean cancelled;
        /** The visit the member checked in to, or null. */
        Visit visit;

        Appointment(String id, Account account, JsonObject provider, long start, String reason, String contact) {
            this.id = id;
            this.account = account;
            this.provider = provider;
            this.start = start;
            this.reason = reason;
            this.contact = contact;
        }
    }

    /** Books the provider at {@code start}, unless another member's or this member's appointment holds that time. */
    synchronized Appointment schedule(Account account, JsonObject provider, long start, String reason, String contact) {
        for (Appointment a : appointments.values()) {
            if (!a.cancelled && a.provider == provider && a.start == start) {
                throw new TelehealthServer.Failure(409, "This time is no longer available.", "ENG_SCHEDULING_FAILURE");
            }
        }
        Appointment appointment = new Appointment(newId("A"), account, provider, start, reason, contact);
        appointments.put(appointment.id, appointment);
        return appointment;
    }
}
