package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class UtilityRotationTest {

    private static Vector3 v(double x, double y, double z) {
        Vector3 r = new Vector3();
        r.set(x, y, z);
        return r;
    }

    /**
     * Compares the three components with a tolerance of 1e-9.
     */
    private static void assertVector(Vector3 expected, Vector3 actual) {
        assertArrayEquals(new double[]{expected.x, expected.y, expected.z},
                new double[]{actual.x, actual.y, actual.z}, 1e-9);
    }

    @Test
    public void computeRotationTurnsFromOntoTo() {
        // general, opposite (cross(from, n, n) aliases its output) and parallel
        Vector3[][] cases = {{v(2, 0, 0), v(0, 3, 0)}, {v(1, 2, 3), v(-2, -4, -6)}, {v(1, 1, 0), v(2, 2, 0)}};
        for (Vector3[] c : cases) {
            Matrix3 r = new Matrix3();
            new RotationCalculator().computeRotation(c[0], c[1], r);
            Vector3 turned = new Vector3();
            // A rotation keeps length, so both vectors are normalized and only their directions
            // are compared.
            Matrix3.multiplyVector(r, c[0], turned);
            turned.normalize();
            Vector3 to = v(c[1].x, c[1].y, c[1].z);
            to.normalize();
            assertVector(to, turned);
            Matrix3 rt = new Matrix3(), product = new Matrix3();
            // R times its transpose must be the identity: the result is a pure rotation with no
            // scale or shear.
            r.transpose(rt);
            Matrix3.multiply(r, rt, product);
            assertArrayEquals(new double[]{1, 0, 0, 0, 1, 0, 0, 0, 1}, product.m, 1e-9);
        }
    }

    @Test
    public void computeAxisAngleInEachBand() {
        RigidBodyState state = new RigidBodyState();
        Matrix3 identity = new Matrix3();
        identity.setIdentity();
        // gravityAxis is +z; rotating it toward (0, 0.1, ±1) or +y turns about -x
        double small = Math.atan(0.1);
        // These cases cover an angle under, at and over 90 degrees.
        double[][] cases = {{0, 0.1, 1, small}, {0, 5, 0, Math.PI / 2}, {0, 0.1, -1, Math.PI - small}};
        for (double[] c : cases) {
            state.measuredGravity.set(c[0], c[1], c[2]);
            Vector3 out = new Vector3();
            // With the identity orientation, the measured gravity is compared to gravityAxis
            // unchanged; the output is the axis scaled by the angle.
            state.computeAxisAngle(identity, out);
            assertVector(v(-c[3], 0, 0), out);
        }
    }

    @Test
    public void modelMatrixIsColumnMajorRotation() {
        RigidBodyState state = new RigidBodyState();
        // Column-major means the first four values are x turned by +90 degrees about z, which
        // gives (0, 1, 0, 0). The fourth column stays (0, 0, 0, 1).
        state.angularRate.set(0, 0, Math.PI / 2);
        // -timeDelta * angularRate = +90 degrees about z
        assertArrayEquals(new double[]{0, 1, 0, 0, -1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1},
                state.getModelMatrix(-1), 1e-9);
        state.angularRate.setZero();
        // A zero rate gives the identity whatever the time delta.
        assertArrayEquals(new double[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1},
                state.getModelMatrix(3), 1e-9);
    }
}
