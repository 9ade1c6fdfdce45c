/*
 * Stand-in for org.webrtc (not served; no media): the type of a data channel. The stand-in peer
 * connection opens none.
 */
package org.webrtc;

public class DataChannel {
}
