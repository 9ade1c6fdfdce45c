/*
 * Stand-in for the telehealth backend: the routes for pairing a member's exam device (Tyto) with
 * its live stream during a video visit. The app asks for a pairing code (consumer link
 * deviceLiveStreamPairingRequest, body {id: the member's encrypted id}) and shows it, with the
 * Wi-Fi network, as a QR code; the device, once it has read the code, reports to the server, which
 * then answers the pairing status (consumer link deviceLiveStreamPairingStatus) as PAIRED and the
 * device online. No device exists here: BackendProbe.pairDevice plays its part.
 */
package backend;

import static backend.Routes.str;
import static backend.TelehealthServer.API;
import static backend.TelehealthServer.obj;

import com.google.gson.JsonObject;

final class DeviceRoutes {

    private DeviceRoutes() {
    }

    static void register(TelehealthServer s) {
        s.on("POST", API + "members/{id}/devicePairing", call -> {
            BackendState.Account account = Routes.own(call);
            if (!account.id.equals(str(call.json(), "id"))) {
                throw new TelehealthServer.Failure(400, "a pairing code is asked for the signed-in member");
            }
            account.devicePairingCode = s.state.newId("PAIR");
            call.ok(response(s, account));
        });
        s.on("GET", API + "members/{id}/devicePairing/status", call -> call.ok(response(s, Routes.own(call))));
    }

    /** DeviceResponseWrapper: the code last handed out, the server the device reports to, the pairing status and whether the device is online. */
    private static JsonObject response(TelehealthServer s, BackendState.Account account) {
        return obj("deviceLiveStreamPairingResponse", obj("applicationServerUrl", s.baseUrl(),
                "pairingCode", account.devicePairingCode, "devicePairingStatus", account.devicePairingStatus,
                "isDeviceOnline", account.deviceOnline));
    }

    /** What the device does once it has read the QR code: it reports the code and comes online, paired with its member. */
    static boolean pair(TelehealthServer s, String pairingCode) {
        for (BackendState.Account account : s.state.accountsById.values()) {
            if (pairingCode.equals(account.devicePairingCode)) {
                account.devicePairingStatus = "PAIRED";
                account.deviceOnline = true;
                return true;
            }
        }
        return false;
    }
}
