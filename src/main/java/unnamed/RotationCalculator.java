/*
 * Computes the 3x3 rotation matrix that turns the direction of one vector into the direction of
 * another, writing it into a caller-supplied Matrix3. The fields are scratch vectors and matrices
 * reused on every call, so concurrent calls on one instance would overwrite each other's
 * intermediate values. Parallel and antiparallel inputs take a separate branch because their cross
 * product gives no axis.
 */
package unnamed;

/**
 * 计算旋转
 */
public class RotationCalculator {
    public Vector3 thirdColumn = new Vector3();
    public Vector3 normal = new Vector3();
    public Vector3 fromUnit = new Vector3();
    public Vector3 toUnit = new Vector3();
    public Vector3 axisVector = new Vector3();
    public Matrix3 fromFrame = new Matrix3();
    public Matrix3 toFrame = new Matrix3();
    public Vector3 vectorH = new Vector3();
    public Vector3 piRotation = new Vector3();

    public RotationCalculator() {

    }

    public void computeRotation(Vector3 from, Vector3 to, Matrix3 rotation) {
        Matrix3 fromMatrix = null;
        Matrix3 toMatrix = null;
        Vector3.cross(from, to, normal);
        // A zero cross product means the vectors are parallel, antiparallel, or one of them is
        // zero; a zero vector gives dot 0 and therefore the identity.
        if (normal.length() == 0) {
            if (Vector3.dot(from, to) >= 0) {
                rotation.setIdentity();
            } else { // if `from` and `to` point in the opposite direction

                Vector3 n = axisVector;

                double absX = Math.abs(from.x);
                double absY = Math.abs(from.y);
                double absZ = Math.abs(from.z);

                int axis;
                // Picks the largest component of from, with ties going to the later axis, then
                // uses the axis before it (wrapping 0 to 2) as the helper n. For example,
                // from=(1,1,0) ties x and y, so axis is 1 and n starts as (1,0,0).
                if (absX > absY) {
                    if (absX > absZ) axis = 0;
                    else axis = 2;
                } else {
                    if (absY > absZ) axis = 1;
                    else axis = 2;
                }

                int dim = axis - 1 >= 0 ? axis - 1 : 2;

                n.setZero();
                if (dim == 0) n.x = 1;
                else if (dim == 1) n.y = 1;
                else n.z = 1;

                Vector3.cross(from, n, n);
                n.normalize();

                Vector3 rotationVector = piRotation;
                rotationVector.set(axisVector);
                // Scaling the unit axis to length pi gives the rotation vector of a half turn.
                // Example: from=(1,0,0), to=(-1,0,0) picks n=(0,0,1), and the cross product gives
                // the axis (0,-1,0). The vector becomes (0,-pi,0), and the diagonal comes out as
                // -1, 1, -1, a half turn about y.
                rotationVector.scale(Math.PI / rotationVector.length());

                // Rodrigues' formula for an angle of pi: sin(pi)/pi is folded to 0 and (1 - cos(pi))/pi^2 to 2/pi^2
                double xx = rotationVector.x * rotationVector.x;
                double yy = rotationVector.y * rotationVector.y;
                double zz = rotationVector.z * rotationVector.z;
                rotation.set(0, 0, 1.0 - (yy + zz) * 0.20264236728467558);
                rotation.set(1, 1, 1.0 - (zz + xx) * 0.20264236728467558);
                rotation.set(2, 2, 1.0 - (xx + yy) * 0.20264236728467558);
                double sinZ = rotationVector.z * 0.0;
                double xy = rotationVector.x * rotationVector.y * 0.20264236728467558;
                rotation.set(0, 1, xy - sinZ);
                rotation.set(1, 0, xy + sinZ);
                double sinY = rotationVector.y * 0.0;
                double xz = rotationVector.x * rotationVector.z * 0.20264236728467558;
                rotation.set(0, 2, xz + sinY);
                rotation.set(2, 0, xz - sinY);
                double sinX = rotationVector.x * 0.0;
                double yz = rotationVector.y * rotationVector.z * 0.20264236728467558;
                rotation.set(1, 2, yz - sinX);
                rotation.set(2, 1, yz + sinX);
            }
            return;
        }
        // end if `from` and `to` point in the opposite direction
        else {
            fromUnit.set(from);
            toUnit.set(to);
            normal.normalize();
            fromUnit.normalize();
            toUnit.normalize();

            // Each frame has the columns unit vector, normal, and normal x unit. Because the
            // normal is perpendicular to both inputs, both frames are orthonormal and share their
            // second column.
            fromMatrix = fromFrame;
            fromMatrix.setColumn(0, fromUnit);
            fromMatrix.setColumn(1, normal);
            Vector3.cross(normal, fromUnit, thirdColumn);
            fromMatrix.setColumn(2, thirdColumn);

            toMatrix = toFrame;
            toMatrix.setColumn(0, toUnit);
            toMatrix.setColumn(1, normal);
            Vector3.cross(normal, toUnit, thirdColumn);
            toMatrix.setColumn(2, thirdColumn);

            // transpose fromMatrix in place
            double[] fromElements = fromMatrix.m;
            // Swapping the pairs 1-3, 2-6 and 5-7 transposes a 3x3 matrix stored in nine elements,
            // whichever row or column order m uses.
            double temp = fromElements[1];
            fromElements[1] = fromElements[3];
            fromElements[3] = temp;
            temp = fromElements[2];
            fromElements[2] = fromElements[6];
            fromElements[6] = temp;
            temp = fromElements[5];
            fromElements[5] = fromElements[7];
            fromElements[7] = temp;
            // With fromFrame transposed to its inverse, to times from-transpose maps fromUnit to
            // toUnit and leaves the normal fixed. fromFrame stays transposed after the call and is
            // rebuilt on the next one.
            Matrix3.multiply(toMatrix, fromMatrix, rotation);
        }
    }

}
