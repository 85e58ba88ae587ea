// Stand-in for Firebase UserAgentPublisher.
package com.google.firebase.platforminfo;

/**
 * Firebase's declares getUserAgent; empty here.
 */
public interface UserAgentPublisher {}
