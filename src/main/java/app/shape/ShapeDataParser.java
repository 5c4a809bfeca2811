/*
 * Turns one JSON shape object into a ShapeData path of cubic curves. It reads the closed flag and
 * three point lists through PointListParser, then links each vertex to the next with a curve whose
 * control points are vertices offset by their tangents. A closed shape gets one extra curve back
 * to the first vertex.
 */
package app.shape;

import android.graphics.PointF;

import app.curve.CubicCurveData;
import app.json.JsonException;
import app.json.JsonReader;
import app.json.JsonToken;
import app.model.ShapeData;
import app.options.NameOptions;
import app.utils.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    /**
     * Key order fixes the index that selectName reports: 0 for the closed flag, 1 for vertices, 2
     * for in tangents and 3 for out tangents.
     */
    public static final NameOptions JSON_NAMES = NameOptions.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader jsonReader, float scale) throws JsonException {
        // The object may be wrapped in an array, which is entered only when one is present.
        if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        List vertices = null;
        List inTangents = null;
        List outTangents = null;
        boolean closed = false;
        while (jsonReader.hasNext()) {
            int nameIndex = jsonReader.selectName(JSON_NAMES);
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        if (nameIndex != 3) {
                            // Any other key has both its name and its value skipped, so unknown
                            // fields are ignored.
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            outTangents = PointListParser.parse(jsonReader, scale);
                        }
                    } else {
                        inTangents = PointListParser.parse(jsonReader, scale);
                    }
                } else {
                    vertices = PointListParser.parse(jsonReader, scale);
                }
            } else {
                closed = jsonReader.nextBoolean();
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == JsonToken.END_ARRAY) {
            jsonReader.endArray();
        }
        // All three lists are required, even for an empty shape. The closed flag may be absent,
        // and then it stays false.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        // No vertices gives an empty open shape at the origin, whatever the closed flag said.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.EMPTY_LIST);
        }
        int size = vertices.size();
        PointF initialPoint = (PointF) vertices.get(0);
        // A capacity of size covers both cases: size - 1 segments, plus one more when the shape is
        // closed. For example, 3 closed vertices give 3 curves.
        ArrayList curves = new ArrayList(size);
        // The tangent lists are indexed by vertex position, so each must be at least as long as
        // vertices.
        for (int i = 1; i < size; i++) {
            PointF vertex = (PointF) vertices.get(i);
            int previous = i - 1;
            PointF previousVertex = (PointF) vertices.get(previous);
            PointF previousOutTangent = (PointF) outTangents.get(previous);
            PointF inTangent = (PointF) inTangents.get(i);
            // Tangents are offsets from their vertex: a previous vertex at (10, 0) with out
            // tangent (5, 0) gives the control point (15, 0).
            PointF controlPoint1 = MathUtils.add(previousVertex, previousOutTangent);
            PointF controlPoint2 = MathUtils.add(vertex, inTangent);
            curves.add(new CubicCurveData(controlPoint1, controlPoint2, vertex));
        }
        if (closed) {
            // Closing segment from the last vertex back to the first one.
            PointF firstVertex = (PointF) vertices.get(0);
            PointF lastVertex = (PointF) vertices.get(size - 1);
            PointF lastOutTangent = (PointF) outTangents.get(size - 1);
            PointF firstInTangent = (PointF) inTangents.get(0);
            PointF closingControlPoint1 = MathUtils.add(lastVertex, lastOutTangent);
            PointF closingControlPoint2 = MathUtils.add(firstVertex, firstInTangent);
            curves.add(new CubicCurveData(closingControlPoint1, closingControlPoint2, firstVertex));
        }
        return new ShapeData(initialPoint, closed, curves);
    }
}
