/* Stand-in for the OPPO (HeyTap) push SDK (not served by the registry here): a data message, which this app only passes on. */
package com.heytap.msp.push.mode;

/** Opaque here: the app reads nothing from it. */
public class DataMessage {
}
