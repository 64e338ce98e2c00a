package unnamed;

public class MatrixUtils {

    /**
     * Turns an axis-angle vector (direction = axis, length = angle in radians) into its rotation
     * matrix by Rodrigues' formula, in the same form as RotationCalculator's opposite branch.
     */
    public static void axisAngleToMatrix(Vector3 axisAngle, Matrix3 result) {
        double angle = axisAngle.length();
        // A zero angle has no axis and would divide by zero; it is no rotation.
        if (angle == 0) {
            result.setIdentity();
            return;
        }
        // The axis is not normalized, so dividing by angle scales x, y, z to the unit axis.
        // Example: (0, 0, π/2) gives (0,1) = -1, (1,0) = 1, (0,0) = 0, a quarter turn about z.
        double sinTerm = Math.sin(angle) / angle;
        double cosTerm = (1.0 - Math.cos(angle)) / (angle * angle);
        double x = axisAngle.x, y = axisAngle.y, z = axisAngle.z;
        result.set(0, 0, 1.0 - (y * y + z * z) * cosTerm);
        result.set(1, 1, 1.0 - (z * z + x * x) * cosTerm);
        result.set(2, 2, 1.0 - (x * x + y * y) * cosTerm);
        result.set(0, 1, x * y * cosTerm - z * sinTerm);
        result.set(1, 0, x * y * cosTerm + z * sinTerm);
        result.set(0, 2, x * z * cosTerm + y * sinTerm);
        result.set(2, 0, x * z * cosTerm - y * sinTerm);
        result.set(1, 2, y * z * cosTerm - x * sinTerm);
        result.set(2, 1, y * z * cosTerm + x * sinTerm);
    }
}
