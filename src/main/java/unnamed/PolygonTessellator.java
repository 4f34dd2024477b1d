/*
 * Clips triangle meshes against the polygon of one ClippingShape at a time. tessellate computes
 * the shape's world vertices, splits them through PolygonTriangulator and closes each piece by
 * repeating its first vertex. addTriangles then clips every incoming triangle against those pieces
 * with clipPolygon, writing interleaved vertices and indices into vertexBuffer and indexBuffer.
 * releaseFor or reset ends clipping, and while a source is active tessellate refuses another.
 * addTriangles needs a prior tessellate that returned a positive count, since polygons is null
 * until then.
 */
package unnamed;

public class PolygonTessellator {
    public final PolygonTriangulator store = new PolygonTriangulator();
    /**
     * World-space vertices of the current clipping shape, as x,y pairs.
     */
    public final FloatArray inputBuffer = new FloatArray();
    public final FloatArray clipBuffer = new FloatArray(128);
    /**
     * Output vertices, each x, y, color, optional dark, u, v; cleared at the start of each
     * addTriangles.
     */
    public final FloatArray vertexBuffer = new FloatArray(128);
    public final ShortArray indexBuffer = new ShortArray(128);
    /**
     * Second buffer that clipPolygon alternates with its output between clipping edges.
     */
    public final FloatArray scratch = new FloatArray();

    /**
     * Closed polygons from the last tessellate, each ending with a copy of its first vertex; null
     * while no source is active.
     */
    public ObjectList<FloatArray> polygons;
    public ClippingShape currentSource;


    /**
     * Takes the shoelace sum and reverses the vertices unless it is negative, so the result winds
     * clockwise when y points up. For example, (0,0),(1,0),(0,1) sums to 1, so it becomes
     * (0,1),(1,0),(0,0) with sum -1. With an odd vertex count the middle vertex stays in place.
     */
    public static void ensureCounterClockwise(FloatArray values) {
        var items = values.items;
        var count = values.size;

        // Signed area of the polygon (shoelace formula)
        float area = items[count - 2] * items[1] - items[0] * items[count - 1];
        int i = 0, n = count - 3;
        for (; i < n; i += 2) {
            area += items[i] * items[i + 3] - items[i + 2] * items[i + 1];
        }

        // Reverse the vertex order unless the area is negative
        if (area < 0) {
            return;
        }

        for (i = 0, n = count >> 1; i < n; i += 2) {
            float x = items[i], y = items[i + 1];
            int other = count - i - 2;
            items[i] = items[other];
            items[i + 1] = items[other + 1];
            items[other] = x;
            items[other + 1] = y;
        }
    }


    /**
     * Clips the triangle given by three points against the closed polygon input, edge by edge,
     * keeping points on the positive side of each edge. It returns false with the triangle in
     * output when no edge cuts it, and true otherwise; output ends empty when the triangle lies
     * wholly outside.
     */
    public boolean clipPolygon(float lineX,
                               float lineY,
                               float lineX2,
                               float lineY2,
                               float lineX3,
                               float lineY3,
                               FloatArray input,
                               FloatArray output) {
        var clipped = false;
        // Buffers swap after every edge but the last, so the starting buffer is chosen by edge
        // count to finish in output. A closed triangle of 8 floats has 3 edges, 8 % 4 is 0, and
        // writing starts in output.
        var source = input.size % 4 >= 2 ? output : scratch;
        var target = source == output ? scratch : output;
        source.clear();
        source.add(lineX);
        source.add(lineY);
        source.add(lineX2);
        source.add(lineY2);
        source.add(lineX3);
        source.add(lineY3);
        source.add(lineX);
        source.add(lineY);
        target.clear();
        var vertices = input.items;
        int n = input.size - 4, p = 0;
        for (; ; p += 2) {
            float x1 = vertices[p], y1 = vertices[p + 1];
            float x2 = vertices[p + 2], y2 = vertices[p + 3];
            float edgeX = x1 - x2, edgeY = y1 - y2;
            var outputVertices = source.items;
            var outputVerticesLength = source.size - 2;
            var outputLength = target.size;
            int i = 0;
            for (; i < outputVerticesLength; i += 2) {
                float x3 = outputVertices[i], y3 = outputVertices[i + 1];
                float x4 = outputVertices[i + 2], y4 = outputVertices[i + 3];

                // Side of the clipping edge the second vertex lies on
                boolean side4 = (y4 - y2) * edgeX - (x4 - x2) * edgeY > 0;

                // Side of the clipping edge the first vertex lies on
                if ((y3 - y2) * edgeX - (x3 - x2) * edgeY > 0) {
                    if (side4) {
                        target.add(x4);
                        target.add(y4);
                        continue;
                    }

                    // Calculate intersection
                    float s1y = y4 - y3, s1x = x4 - x3;
                    float s2x = x2 - x1, s2y = y2 - y1;
                    float denominator = s1y * s2x - s1x * s2y;
                    // Nearly parallel segments fall back to the clip edge's start point instead of
                    // dividing by almost zero.
                    if (Math.abs(denominator) > .000001f) {
                        float ua = (s1x * (y1 - y3) - s1y * (x1 - x3)) / denominator;
                        target.add(x1 + s2x * ua);
                        target.add(y1 + s2y * ua);
                    } else {
                        target.add(x1);
                        target.add(y1);
                    }
                } else {
                    if (side4) {
                        // Calculate intersection and add
                        float s1y = y4 - y3, s1x = x4 - x3;
                        float s2x = x2 - x1, s2y = y2 - y1;
                        float denominator = s1y * s2x - s1x * s2y;
                        if (Math.abs(denominator) > .000001f) {
                            float ua = (s1x * (y1 - y3) - s1y * (x1 - x3)) / denominator;
                            target.add(x1 + s2x * ua);
                            target.add(y1 + s2y * ua);
                        } else {
                            target.add(x1);
                            target.add(y1);
                        }
                        target.add(x4);
                        target.add(y4);
                    }
                }
                // This is reached for every pair except two kept points, so clipped stays false
                // only when the triangle is inside every edge.
                clipped = true;
            } // for each edge of the polygon being clipped

            // No point added for this edge means nothing lies on the kept side.
            if (outputLength == target.size) {
                output.clear();
                return true; // All points are clipped
            }

            // Closes the new polygon for the next edge; this pair is dropped again when the result
            // is finalized below.
            target.add(target.items[0]);
            target.add(target.items[1]);
            if (p == n) {
                break;
            }
            source.clear();
            var temp = source;
            source = target;
            target = temp;
        } // for each edge of the clipping polygon

        if (target != output) {
            output.clear();
            output.addAll(target.items, 0, target.size - 2);
        }else{
            target.setSize(target.size -2);
        }
        return clipped;
    }

    public void reset() {
        if (null == currentSource) {
            return;
        }
        currentSource = null;
        polygons = null;
        vertexBuffer.clear();
        indexBuffer.clear();
        inputBuffer.clear();
    }

    /**
     * Compares the current source's end slot with the transform's data by reference, and clears
     * all clipping state once they match.
     */
    public void releaseFor(BoneTransform transform) {
        // Stop clipping once the end slot of the current source is reached
        if (null != currentSource) {
            if (currentSource.getEndSlot() == transform.getData()) reset();
        }
    }

    /**
     * Returns 0 without changes while another source is active or when the shape has fewer than 6
     * floats (three vertices); otherwise it returns the number of clip polygons.
     */
    public int tessellate(BoneTransform transform, ClippingShape src) {
        if(null != currentSource){
            return 0;
        }

        var verticesLength = src.getWorldVerticesLength();
        if (verticesLength < 6) {
            return 0;
        }
        currentSource = src;
        src.computeWorldVertices(transform, 0, verticesLength, inputBuffer.setSize(verticesLength), 0, 2);

        ensureCounterClockwise(inputBuffer);
        // Each polygon is re-ordered and closed after decompose, because clipPolygon walks every
        // one as a closed ring.
        polygons = store.decompose(inputBuffer, store.triangulate(inputBuffer));

        for (var polygon : polygons){
            ensureCounterClockwise(polygon);
            polygon.add(polygon.items[0]);
            polygon.add(polygon.items[1]);
        }

        return polygons.size;
    }

    /**
     * For each triangle, tries every polygon in turn. A cut triangle adds its clipped polygon as a
     * fan. A triangle that no edge of a polygon cuts is copied unchanged and ends the search for
     * that triangle. vertices and uv hold two floats per vertex, indexed through triangles.
     */
    public void addTriangles( float[] vertices,
                              int verticesLength,
                              short[] triangles,
                              int trianglesLength,
                              float[] uv ,
                              float color,
                              float dark,
                              boolean twoColors)
    {
        var clipOutput = clipBuffer;
        var clippedVertices = vertexBuffer;
        var clippedTriangles = indexBuffer;

        var polygonsArray = polygons;
        Object[] polygonItems = polygonsArray.items;
        var polygonLen = polygonsArray.size;

        // Floats per output vertex: x, y, color, u, v, plus dark when twoColors is set.
        var stride = twoColors ? 6 : 5;

        clippedVertices.clear();
        clippedTriangles.clear();

        short index = 0;

        for (var t = 0; t < trianglesLength; t+=3) {
            float x1, x2, x3, y1, y2, y3, u1, v1, u2, v2, u3 , v3;
            // Shifting the vertex index left by one gives its float offset, so index 3 maps to
            // offset 6.
            var i = triangles[t] << 1;
            x1 = vertices[i]; y1 = vertices[i + 1];
            u1 = uv[i]; v1 = uv[i + 1];
            i = triangles[t + 1] << 1;
            x2 = vertices[i]; y2 = vertices[i + 1];
            u2 = uv[i]; v2 = uv[i + 1];
            i = triangles[t + 2] << 1;
            x3 = vertices[i]; y3 = vertices[i + 1];
            u3 = uv[i]; v3 = uv[i + 1];

            for (var p = 0 ; p < polygonLen; p++){
                var originalOutputSize = clippedVertices.size;
                var clipped = clipPolygon(x1, y1, x2, y2, x3, y3, (FloatArray) polygonItems[p], clipOutput);
                if (clipped) {
                    var outputVerticesLength = clipOutput.size;
                    // An empty result means the triangle is outside this polygon, so the next
                    // polygon is tried.
                    if (outputVerticesLength == 0) continue;

                    // Barycentric interpolation of the texture coordinates
                    float d0 = y2 - y3, d1 = x3 - x2, d2 = x1 - x3, d4 = y3 - y1;
                    // Inverse of the triangle's determinant (twice its signed area); alpha, beta
                    // and gamma then weight u1/v1, u2/v2 and u3/v3. For (0,0),(1,0),(0,1), d is 1
                    // and the point (0,0) gets alpha 1, beta 0 and gamma 0, so it takes u1,v1
                    // exactly.
                    float d = 1 / (d0 * d2 + (y1 - y3) * d1);

                    int pointCount = outputVerticesLength >> 1;
                    var outputVertices = clipOutput.items;
                    var verticesData = clippedVertices.setSize(originalOutputSize + pointCount * stride);
                    var offset = originalOutputSize;
                    for (int v = 0; v < outputVerticesLength; v += 2) {
                        var px = outputVertices[v];
                        var py = outputVertices[v + 1];
                        verticesData[offset] = px;
                        verticesData[offset + 1] = py;
                        verticesData[offset + 2] = color;
                        if (twoColors) {
                            verticesData[offset + 3] = dark;
                            offset += 4;
                        } else {
                            offset += 3;
                        }
                        float c0 = px - x3, c1 = py - y3;
                        var alpha = (d0 * c0 + d1 * c1) * d;
                        var beta = (c0 * d4 + c1 * d2) * d;
                        var gamma = 1 - alpha - beta;
                        verticesData[offset] = u1 * alpha + u2 * beta + u3 * gamma;
                        verticesData[offset + 1] = alpha * v1 + beta * v2 + gamma * v3;
                        offset += 2;
                    }

                    // Triangle fan over the clipped polygon
                    var triangleOffset = clippedTriangles.size;
                    // A fan over n points needs n - 2 triangles: five points give (0,1,2), (0,2,3)
                    // and (0,3,4) relative to index.
                    var writeTriangles = clippedTriangles.setSize((pointCount - 2) * 3 + triangleOffset);
                    pointCount--;
                    for (int k = 1; k < pointCount; k++) {
                        writeTriangles[triangleOffset] = index;
                        writeTriangles[triangleOffset + 1] = (short) (index + k);
                        writeTriangles[triangleOffset + 2] = (short) (index + k + 1);
                        triangleOffset += 3;
                    }
                    pointCount++;
                    // index advances by the full point count so the next fan starts after these
                    // vertices.
                    index += pointCount;
                    continue;
                }

                // Triangle lies inside the clipping polygon, copy it unchanged
                var clipVertices = clippedVertices.setSize(originalOutputSize + stride * 3);
                clipVertices[originalOutputSize] = x1;
                clipVertices[originalOutputSize + 1] = y1;
                clipVertices[originalOutputSize + 2] = color;
                if (!twoColors) {
                    clipVertices[originalOutputSize + 3] = u1;
                    clipVertices[originalOutputSize + 4] = v1;
                    clipVertices[originalOutputSize + 5] = x2;
                    clipVertices[originalOutputSize + 6] = y2;
                    clipVertices[originalOutputSize + 7] = color;
                    clipVertices[originalOutputSize + 8] = u2;
                    clipVertices[originalOutputSize + 9] = v2;
                    clipVertices[originalOutputSize + 10] = x3;
                    clipVertices[originalOutputSize + 11] = y3;
                    clipVertices[originalOutputSize + 12] = color;
                    clipVertices[originalOutputSize + 13] = u3;
                    clipVertices[originalOutputSize + 14] = v3;
                } else {
                    clipVertices[originalOutputSize + 3] = dark;
                    clipVertices[originalOutputSize + 4] = u1;
                    clipVertices[originalOutputSize + 5] = v1;
                    clipVertices[originalOutputSize + 6] = x2;
                    clipVertices[originalOutputSize + 7] = y2;
                    clipVertices[originalOutputSize + 8] = color;
                    clipVertices[originalOutputSize + 9] = dark;
                    clipVertices[originalOutputSize + 10] = u2;
                    clipVertices[originalOutputSize + 11] = v2;
                    clipVertices[originalOutputSize + 12] = x3;
                    clipVertices[originalOutputSize + 13] = y3;
                    clipVertices[originalOutputSize + 14] = color;
                    clipVertices[originalOutputSize + 15] = dark;
                    clipVertices[originalOutputSize + 16] = u3;
                    clipVertices[originalOutputSize + 17] = v3;
                }

                originalOutputSize = clippedTriangles.size;
                var writeIndices = clippedTriangles.setSize(originalOutputSize + 3);
                writeIndices[originalOutputSize] = index;
                writeIndices[originalOutputSize + 1] = (short) (index + 1);
                writeIndices[originalOutputSize + 2] = (short) (index + 2);
                index+=3;
                break;
            }

        }
    }

    /**
     * Returns the live buffer, which the next addTriangles clears and refills.
     */
    public ShortArray getIndices (){
        return indexBuffer;
    }

    public FloatArray getVertices() {
        return vertexBuffer;
    }

    /**
     * True from a tessellate that accepted a shape until reset clears the source.
     */
    public boolean hasSource() {
        return null != currentSource;
    }
}
