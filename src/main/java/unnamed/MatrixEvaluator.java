/*
 * Interpolates two matrices entry by entry into one reused Matrix, so each result is overwritten
 * by the next evaluate call.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {
  public final float[] startValues = new float[9];
  public final float[] endValues = new float[9];
  public final Matrix matrix = new Matrix();

  @Override
  public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
    startValue.getValues(startValues);
    endValue.getValues(endValues);
    for (int i = 0; i < 9; i++) {
      float diff = endValues[i] - startValues[i];
      // For example, fraction 0.25 from 0 to 4 gives 0 + 0.25*4 = 1.
      endValues[i] = startValues[i] + (fraction * diff);
    }
    matrix.setValues(endValues);
    return matrix;
  }
}
