// Stand-in for Firebase HeartBeatConsumer.
package k3;

public interface d_2 {}
