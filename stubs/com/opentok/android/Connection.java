// Stand-in for the OpenTok video host's Connection (not served here): one client's link to a session.
package com.opentok.android;

public class Connection {

    Connection() {
    }
}
