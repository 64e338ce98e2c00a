/*
 * Mutable rotation state for tracking orientation. It holds a rotation matrix, a pending rotation
 * delta, several 3x3 matrices set by reset, gravity vectors, and preallocated scratch objects.
 * computeAxisAngle measures how far a rotation maps the reference gravityAxis away from
 * measuredGravity. getModelMatrix turns rotationMatrix and angularRate into a column-major 4x4
 * array. updateState folds rotationDelta into inertiaMatrix. Because the scratch fields and the
 * returned array are shared, each call overwrites the previous call's intermediate values and
 * result. Only reset is synchronized.
 */
package unnamed;

public class RigidBodyState {

    //rotation
    public double[] modelMatrixValues = new double[16];
    /**
     * Same array for every getModelMatrix call; it is rewritten in place.
     */
    public Matrix3 rotationMatrix = new Matrix3();
    public Matrix3 rotationDelta = new Matrix3();
    /**
     * Writes the gravity-aligning rotation into rotationTmp. Its axisVector is also borrowed as
     * scratch in the near-180-degree branch.
     */
    public RotationCalculator solver = new RotationCalculator();

    //state
    public Matrix3 inertiaMatrix = new Matrix3();
    public Matrix3 dampingMatrix = new Matrix3();
    public Matrix3 stiffnessMatrix = new Matrix3();
    public Matrix3 massMatrix = new Matrix3();
    public Matrix3 forceMatrix = new Matrix3();
    public Matrix3 torqueMatrix = new Matrix3();
    public Matrix3 jacobianMatrix = new Matrix3();
    /**
     * Nothing in this class writes angularRate; getModelMatrix only reads it.
     */
    public final Vector3 angularRate = new Vector3();

    public Vector3 gravityAxis = new Vector3();
    public Vector3 upAxis = new Vector3();
    public double mass = 0.0;
    public double restitution = 0.0;
    public Vector3 position = new Vector3();
    public Vector3 measuredGravity = new Vector3();
    public Vector3 rotatedGravityAxis = new Vector3();
    public float friction;
    public Vector3 force = new Vector3();
    public boolean sleeping;
    public Vector3 torque = new Vector3();
    public boolean enabled = false;
    public boolean awake = true;
    public int frameCount;
    public long timestamp;

    //tmp
    public Matrix3 tmpRotation = new Matrix3();
    public Matrix3 tmpMatrixA = new Matrix3();
    public Vector3 tmpVector = new Vector3();
    public Matrix3 tmpMatrixC = new Matrix3();
    public Matrix3 tmpMatrixD = new Matrix3();
    public Matrix3 tmpMatrixE = new Matrix3();
    public Matrix3 tmpMatrixF = new Matrix3();
    public Matrix3 tmpMatrixG = new Matrix3();
    public Matrix3 tmpMatrixH = new Matrix3();
    public Matrix3 tmpMatrixI = new Matrix3();
    public Vector3 tmpVectorJ = new Vector3();
    public Vector3 tmpVectorK = new Vector3();
    public Vector3 tmpVectorL = new Vector3();
    public Matrix3 tmpMatrixM = new Matrix3();
    public Matrix3 tmpMatrixN = new Matrix3();
    public Matrix3 rotationTmp = new Matrix3();

    public RigidBodyState() {
        reset();
    }

    public synchronized void reset() {
        timestamp = 0;
        rotationMatrix.setIdentity();
        rotationDelta.setIdentity();

        this.inertiaMatrix.setZero();
        this.inertiaMatrix.setDiagonal(25.0);
        this.dampingMatrix.setZero();
        this.dampingMatrix.setDiagonal(1.0);
        this.stiffnessMatrix.setZero();
        this.stiffnessMatrix.setDiagonal(0.0625);
        this.massMatrix.setZero();
        this.massMatrix.setDiagonal(0.5625);
        this.forceMatrix.setZero();
        this.torqueMatrix.setZero();
        this.jacobianMatrix.setZero();
        this.position.setZero();
        this.measuredGravity.setZero();
        this.rotatedGravityAxis.setZero();
        this.force.setZero();
        this.torque.setZero();

        // gravityAxis is the reference vector for computeAxisAngle; the final angularRate field is
        // never reset.
        this.gravityAxis.set(0.0, 0.0, 9.81);
        this.upAxis.set(0.0, 1.0, 0.0);
        this.sleeping = false;
    }

    /**
     * 求 rotation 作用于 gravityAxis 后到 measuredGravity 的旋转，
     * 并以轴角向量（方向为旋转轴，长度为旋转角）写入 axisAngle
     */
    public final void computeAxisAngle(Matrix3 rotation, Vector3 axisAngle) {
        // rotatedGravityAxis is overwritten here, as scratch.
        Matrix3.multiplyVector(rotation, this.gravityAxis, this.rotatedGravityAxis);

        solver.computeRotation(this.rotatedGravityAxis, this.measuredGravity, this.rotationTmp);

        Matrix3 rotMat = this.rotationTmp;
        // For a rotation by θ, the trace equals 1 + 2cosθ, and (R − Rᵀ)/2 gives the axis times
        // sinθ, so sinAngle is that vector's length. For a 90° turn about z, R(1,0)=1 and
        // R(0,1)=−1, so cosAngle is 0 and axisAngle is (0,0,1).
        double cosAngle = (rotMat.get(2, 2) + (rotMat.get(1, 1) + rotMat.get(0, 0)) - 1.0) * 0.5;
        axisAngle.set((rotMat.get(2, 1) - rotMat.get(1, 2)) / 2.0,
                (rotMat.get(0, 2) - rotMat.get(2, 0)) / 2.0,
                (rotMat.get(1, 0) - rotMat.get(0, 1)) / 2.0);
        double sinAngle = axisAngle.length();
        // Below 45° (cos > 0.7071), asin of sinAngle gives the angle. A zero sinAngle means no
        // rotation, and axisAngle stays the zero vector.
        if (cosAngle > 0.7071067811865476) {
            if (sinAngle > 0.0) {
                axisAngle.scale(Math.asin(sinAngle) / sinAngle);
            }
        } else if (cosAngle > -0.7071067811865476) {
            // Between 45° and 135° the divisor sinAngle stays well away from zero. In the 90°
            // example, this scales (0,0,1) by acos(0)/1 to give (0,0,π/2).
            axisAngle.scale(Math.acos(cosAngle) / sinAngle);
        } else {
            // 接近 180 度时由对角线最大的列求旋转轴
            double angle = Math.PI - Math.asin(sinAngle);
            double rxx = rotMat.get(0, 0) - cosAngle;
            double ryy = rotMat.get(1, 1) - cosAngle;
            double rzz = rotMat.get(2, 2) - cosAngle;

            Vector3 col = this.solver.axisVector;
            // The diagonal entry with the largest magnitude is used, and the other two components
            // come from averaged symmetric off-diagonal pairs.
            if (rxx * rxx > ryy * ryy && rxx * rxx > rzz * rzz) {
                col.set(rxx, (rotMat.get(0, 1) + rotMat.get(1, 0)) / 2.0, (rotMat.get(2, 0) + rotMat.get(0, 2)) / 2.0);
            } else if (ryy * ryy > rzz * rzz) {
                col.set((rotMat.get(0, 1) + rotMat.get(1, 0)) / 2.0, ryy, (rotMat.get(1, 2) + rotMat.get(2, 1)) / 2.0);
            } else {
                col.set((rotMat.get(2, 0) + rotMat.get(0, 2)) / 2.0, (rotMat.get(1, 2) + rotMat.get(2, 1)) / 2.0, rzz);
            }

            // The small antisymmetric vector still carries the rotation's sense, so the axis is
            // flipped to agree with it before it is normalized and scaled by the angle.
            if (Vector3.dot(col, axisAngle) < 0.0) {
                col.scale(-1.0);
            }
            col.normalize();
            col.scale(angle);
            axisAngle.set(col);
        }
    }

    /**
     * 返回 4x4 模型旋转矩阵
     *
     * @param timeDelta 用于缩放 angularRate 的时间量
     * @return 长度为 16 的矩阵数组
     */
    public double[] getModelMatrix(double timeDelta) {

        // angularRate scaled by −timeDelta is used as an axis-angle rotation, applied before
        // rotationMatrix.
        this.tmpVector.set(this.angularRate);
        this.tmpVector.scale(-timeDelta);

        MatrixUtils.axisAngleToMatrix(tmpVector, this.tmpRotation);

        Matrix3 matrix = this.tmpMatrixA;
        Matrix3.multiply(this.tmpRotation, this.rotationMatrix, matrix);
        // Entry (i,j) goes to index i + 4j, so the matrix is stored column by column, and row 0
        // lands at indices 0, 4 and 8.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                this.modelMatrixValues[i + j * 4] = matrix.get(i, j);
            }
        }

        // The bottom row and the translation column are cleared, leaving a pure rotation with 1 in
        // the last slot.
        this.modelMatrixValues[3] = 0;
        this.modelMatrixValues[7] = 0;
        this.modelMatrixValues[11] = 0;
        this.modelMatrixValues[12] = 0;
        this.modelMatrixValues[13] = 0;
        this.modelMatrixValues[14] = 0;
        this.modelMatrixValues[15] = 1;

        return this.modelMatrixValues;
    }

    /**
     * Computes rotationDelta·inertiaMatrix·rotationDeltaᵀ to rotate inertiaMatrix into the new
     * frame. It then resets rotationDelta to identity so the same delta is not applied twice.
     */
    public final void updateState() {
        this.rotationDelta.transpose(this.tmpMatrixM);
        Matrix3.multiply(this.inertiaMatrix, this.tmpMatrixM, this.tmpMatrixN);
        Matrix3.multiply(this.rotationDelta, this.tmpMatrixN, this.inertiaMatrix);

        this.rotationDelta.setIdentity();
    }
}
