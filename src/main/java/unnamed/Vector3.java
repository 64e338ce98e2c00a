package unnamed;

/**
 * 三维向量
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Copies the components, so later changes to other are not reflected here.
     */
    public void set(Vector3 other) {
        set(other.x, other.y, other.z);
    }

    public void setZero() {
        set(0, 0, 0);
    }

    public void scale(double s) {
        x *= s;
        y *= s;
        z *= s;
    }

    public double length() {
        // Components above about 1e154 make the squares overflow to infinity.
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * A zero vector stays zero.
     */
    public void normalize() {
        double d = length();
        if (d != 0) {
            // For example, (3, 4, 0) has length 5 and becomes (0.6, 0.8, 0).
            scale(1.0 / d);
        }
    }

    public static double dot(Vector3 a, Vector3 b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    /**
     * out = a × b; out may be a or b, since every component is computed before any is written.
     */
    public static void cross(Vector3 a, Vector3 b, Vector3 out) {
        out.set(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
    }
}
