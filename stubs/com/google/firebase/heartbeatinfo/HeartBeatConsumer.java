// Stand-in for Firebase HeartBeatConsumer.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {}
