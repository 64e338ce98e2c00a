package c.x.s;

/**
 * Stand-in for the ad SDK's install guide service: the log tag its parts share.
 */
public class InsideGuideService {

    public static final String TAG = "InsideGuide";
}
