// Stand-in for Firebase UserAgentPublisher.
package s3;

public interface b_2 {}
