/*
 * Stand-in for org.webrtc (not served; no media): a sender's encoding settings.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only encodings, while WebRTC's RtpParameters also carries a transaction id, codecs and
 * header extensions.
 */
public class RtpParameters {

    public static class Encoding {
        public boolean active = true;
        /**
         * Null means no limit.
         */
        public Integer maxBitrateBps;

        Encoding() {
        }

        Encoding(Encoding other) {
            this.active = other.active;
            this.maxBitrateBps = other.maxBitrateBps;
        }
    }

    public final List<Encoding> encodings;

    RtpParameters(List<Encoding> encodings) {
        this.encodings = encodings;
    }

    RtpParameters copy() {
        List<Encoding> list = new ArrayList<>();
        for (Encoding encoding : encodings) {
            list.add(new Encoding(encoding));
        }
        return new RtpParameters(list);
    }
}
