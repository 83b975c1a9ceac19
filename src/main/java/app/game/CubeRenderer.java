/*
 * Builds and draws one colored cube with OpenGL ES 2.0. The constructor fills three direct
 * native-order buffers (eight corner positions, one RGBA color per corner and 36 byte indices),
 * compiles and links a two-shader program, and looks up its attribute and uniform locations.
 * Corner colors are fixed per instance by colorIndex, from base colors in ColorSettings: indexes 0
 * to 20 spread each channel around its base so faces shade, while 21 to 26 paint one flat color.
 * draw binds the program, points both attributes at the buffers, uploads the caller's matrix and
 * issues one indexed draw, and both steps need a current GL context on the calling thread.
 */
package app.game;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The color choice is fixed per instance, because colorBuffer is filled only in the constructor
 * and every field is final and assigned there once. The program and handles used by draw come from
 * that same constructor run, so draw relies on construction having finished on a thread with a
 * current GL context.
 */
public class CubeRenderer {

    /**
     * Holds 24 floats: the xyz of the eight corners in cubeVertices order. draw reads them with a
     * 12-byte stride, and the constructor leaves the position at 0 so GL starts at the first
     * corner.
     */
    public final FloatBuffer vertexBuffer;
    /**
     * Holds 36 unsigned byte indices into the eight corners. No byte order is set on it, and none
     * is needed, because each index is a single byte.
     */
    public final ByteBuffer indexBuffer;
    /**
     * Holds 32 floats, one RGBA color per corner in the same order as cubeVertices, so corner i
     * takes floats 4i to 4i+3.
     */
    public final FloatBuffer colorBuffer;

    /**
     * Program object from glCreateProgram, which returns 0 if no GL context was current when the
     * constructor ran.
     */
    public final int program;
    /**
     * Location of vPosition in the linked program. glGetAttribLocation returns -1 if that name is
     * not an active attribute.
     */
    public final int positionHandle;
    /**
     * This is -1 if vColor is not active. draw enables this location and points it at colorBuffer
     * with four floats per vertex.
     */
    public final int colorHandle;  // 색상을 위한 핸들
    /**
     * Location of uMVPMatrix, the 4x4 matrix that the vertex shader multiplies each position by.
     * draw uploads it on every call.
     */
    public final int mvpMatrixHandle;

    /**
     * Corners of a unit cube centred on the origin, with each coordinate at ±0.5. Corners 0 to 3
     * lie on the z = -0.5 face and 4 to 7 on z = +0.5, with the same x/y order on both faces:
     * (-,-), (+,-), (+,+), (-,+).
     */
    public static final float[] cubeVertices = {
            // Positions
            -0.5f, -0.5f, -0.5f,
            0.5f, -0.5f, -0.5f,
            0.5f,  0.5f, -0.5f,
            -0.5f,  0.5f, -0.5f,
            -0.5f, -0.5f,  0.5f,
            0.5f, -0.5f,  0.5f,
            0.5f,  0.5f,  0.5f,
            -0.5f,  0.5f,  0.5f,
    };

    /**
     * Only the length of this table is used here, to size colorBuffer: 32 floats × 4 bytes = 128
     * bytes. That is the size of each per-index color array built in the constructor, and those
     * arrays supply the values that are actually uploaded.
     */
    public static final float[] colors = {
            // Colors (RGBA)
            0.0f, 1.0f, 1.0f, 1.0f, // Cyan
            1.0f, 0.0f, 0.0f, 1.0f, // Red
            1.0f, 1.0f, 0.0f, 1.0f, // Yellow
            0.0f, 1.0f, 0.0f, 1.0f, // Green
            0.0f, 0.0f, 1.0f, 1.0f, // Blue
            1.0f, 0.0f, 1.0f, 1.0f, // Magenta
            1.0f, 1.0f, 1.0f, 1.0f, // White
            0.0f, 1.0f, 1.0f, 1.0f, // Cyan
    };

    /**
     * Twelve triangles, two per face, one face per row: back (z = -0.5), bottom (y = -0.5), right
     * (x = +0.5), top (y = +0.5), left (x = -0.5) and front (z = +0.5). Every value is below 8, so
     * it fits the GL_UNSIGNED_BYTE type that draw passes.
     */
    public static final byte[] indices = {
            0, 1, 3, 3, 1, 2,
            0, 1, 4, 4, 5, 1,
            1, 2, 5, 5, 6, 2,
            2, 3, 6, 6, 7, 3,
            3, 7, 4, 4, 3, 0,
            4, 5, 7, 7, 6, 5
    };

    /**
     * colorIndex picks one of 27 color sets, numbered 0 to 26. Any other value matches no case, so
     * colorBuffer keeps the zeros that allocateDirect fills it with and every corner becomes
     * (0,0,0,0). All 27 arrays are computed whatever the index, so every ColorSettings array read
     * below must be non-null and hold at least three values, or construction throws. The colors
     * are copied as plain floats, so later changes to ColorSettings do not reach an existing
     * instance.
     */
    public CubeRenderer(int colorIndex) {
        // Vertex buffer initialization
        ByteBuffer bb = ByteBuffer.allocateDirect(cubeVertices.length * 4);
        // The byte order must be set before asFloatBuffer is called, because the float view takes
        // the byte buffer's order at that moment. GL reads client arrays in the platform's native
        // order.
        bb.order(ByteOrder.nativeOrder());

        // Each vertex gets a color within +/- mid of the base color, clamped to [0, 1]
        float mid = 0.085f;

        // For each channel, low = base - mid and high = base + mid, clamped into [0, 1]. With mid
        // 0.085: a base of 0.5 gives 0.415 and 0.585; a base of 0.05 gives low 0 (since 0.05 -
        // 0.085 < 0) and high 0.135; a base of 0.95 gives low 0.865 and high 1.
        float U7low = ColorSettings.scalesType1[0]-mid < 0 ? 0 : ColorSettings.scalesType1[0]-mid;
        float U7high = ColorSettings.scalesType1[0]+mid > 1 ?1:ColorSettings.scalesType1[0]+mid;
        float V7low = ColorSettings.scalesType1[1]-mid < 0 ?0:ColorSettings.scalesType1[1]-mid;
        // The same clamp runs on the second channel. Because it caps at exactly 1, a base at or
        // above 0.915 collapses the upper half of the band.
        float V7high = ColorSettings.scalesType1[1]+mid>1?1:ColorSettings.scalesType1[1]+mid;
        float W7low = ColorSettings.scalesType1[2]-mid < 0 ? 0:ColorSettings.scalesType1[2] -mid;
        float W7high = ColorSettings.scalesType1[2] +mid>1?1:ColorSettings.scalesType1[2]+mid;
        // Index 12 reads scalesType1, the same base as index 1, and uses the same mid and corner
        // pattern, so indexes 1 and 12 give equal color buffers. Corner 0 takes (U high, V high, W
        // low), corner 7 takes all three lows, and so on. GL interpolates between corners, so each
        // face shows a gradient inside the ±mid band.
        float[] quadType12 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        // The three low/high pairs are recomputed for each base array, overwriting the previous
        // values. Each quadType array has already copied the floats it needs, so reusing the
        // variables leaves earlier arrays unchanged.
        U7low = ColorSettings.scalesType1[0]-mid < 0 ? 0 : ColorSettings.scalesType1[0]-mid;
        U7high = ColorSettings.scalesType1[0]+mid > 1 ?1:ColorSettings.scalesType1[0]+mid;
        V7low = ColorSettings.scalesType1[1]-mid < 0 ?0:ColorSettings.scalesType1[1]-mid;
        V7high = ColorSettings.scalesType1[1]+mid>1?1:ColorSettings.scalesType1[1]+mid;
        W7low = ColorSettings.scalesType1[2]-mid < 0 ? 0:ColorSettings.scalesType1[2] -mid;
        W7high = ColorSettings.scalesType1[2] +mid>1?1:ColorSettings.scalesType1[2]+mid;
        // Every spread set uses this same corner pattern, with each corner taking either the low
        // or the high bound per channel. The choice per corner is fixed and shared by indexes 0 to
        // 20, so only the base colors and mid differ between them.
        float[] quadType1 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        // Index 0 takes its band from scalesType0, read at indexes 0, 1 and 2 for the three color
        // channels.
        U7low = ColorSettings.scalesType0[0]-mid < 0 ? 0 : ColorSettings.scalesType0[0]-mid;
        U7high = ColorSettings.scalesType0[0]+mid > 1 ?1:ColorSettings.scalesType0[0]+mid;
        V7low = ColorSettings.scalesType0[1]-mid < 0 ?0:ColorSettings.scalesType0[1]-mid;
        V7high = ColorSettings.scalesType0[1]+mid>1?1:ColorSettings.scalesType0[1]+mid;
        W7low = ColorSettings.scalesType0[2]-mid < 0 ? 0:ColorSettings.scalesType0[2] -mid;
        W7high = ColorSettings.scalesType0[2] +mid>1?1:ColorSettings.scalesType0[2]+mid;
        float[] quadType0 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        // Arrays are built in the order 12, 1, 0, 6, 5, 4, 2, 3, 7, 8, 9, 10, 11, 13 to 20. The
        // switch below selects by number, so the build order does not affect which colors are
        // uploaded.
        U7low = ColorSettings.scalesType6[0]-mid < 0 ? 0 : ColorSettings.scalesType6[0]-mid;
        U7high = ColorSettings.scalesType6[0]+mid > 1 ?1:ColorSettings.scalesType6[0]+mid;
        V7low = ColorSettings.scalesType6[1]-mid < 0 ?0:ColorSettings.scalesType6[1]-mid;
        V7high = ColorSettings.scalesType6[1]+mid>1?1:ColorSettings.scalesType6[1]+mid;
        W7low = ColorSettings.scalesType6[2]-mid < 0 ? 0:ColorSettings.scalesType6[2] -mid;
        W7high = ColorSettings.scalesType6[2] +mid>1?1:ColorSettings.scalesType6[2]+mid;
        float[] quadType6 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType5[0]-mid < 0 ? 0 : ColorSettings.scalesType5[0]-mid;
        U7high = ColorSettings.scalesType5[0]+mid > 1 ?1:ColorSettings.scalesType5[0]+mid;
        V7low = ColorSettings.scalesType5[1]-mid < 0 ?0:ColorSettings.scalesType5[1]-mid;
        V7high = ColorSettings.scalesType5[1]+mid>1?1:ColorSettings.scalesType5[1]+mid;
        W7low = ColorSettings.scalesType5[2]-mid < 0 ? 0:ColorSettings.scalesType5[2] -mid;
        W7high = ColorSettings.scalesType5[2] +mid>1?1:ColorSettings.scalesType5[2]+mid;
        float[] quadType5 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType4[0]-mid < 0 ? 0 : ColorSettings.scalesType4[0]-mid;
        U7high = ColorSettings.scalesType4[0]+mid > 1 ?1:ColorSettings.scalesType4[0]+mid;
        V7low = ColorSettings.scalesType4[1]-mid < 0 ?0:ColorSettings.scalesType4[1]-mid;
        V7high = ColorSettings.scalesType4[1]+mid>1?1:ColorSettings.scalesType4[1]+mid;
        W7low = ColorSettings.scalesType4[2]-mid < 0 ? 0:ColorSettings.scalesType4[2] -mid;
        W7high = ColorSettings.scalesType4[2] +mid>1?1:ColorSettings.scalesType4[2]+mid;
        float[] quadType4 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType2[0]-mid < 0 ? 0 : ColorSettings.scalesType2[0]-mid;
        U7high = ColorSettings.scalesType2[0]+mid > 1 ?1:ColorSettings.scalesType2[0]+mid;
        V7low = ColorSettings.scalesType2[1]-mid < 0 ?0:ColorSettings.scalesType2[1]-mid;
        V7high = ColorSettings.scalesType2[1]+mid>1?1:ColorSettings.scalesType2[1]+mid;
        W7low = ColorSettings.scalesType2[2]-mid < 0 ? 0:ColorSettings.scalesType2[2] -mid;
        W7high = ColorSettings.scalesType2[2] +mid>1?1:ColorSettings.scalesType2[2]+mid;
        float[] quadType2 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType3[0]-mid < 0 ? 0 : ColorSettings.scalesType3[0]-mid;
        U7high = ColorSettings.scalesType3[0]+mid > 1 ?1:ColorSettings.scalesType3[0]+mid;
        V7low = ColorSettings.scalesType3[1]-mid < 0 ?0:ColorSettings.scalesType3[1]-mid;
        V7high = ColorSettings.scalesType3[1]+mid>1?1:ColorSettings.scalesType3[1]+mid;
        W7low = ColorSettings.scalesType3[2]-mid < 0 ? 0:ColorSettings.scalesType3[2] -mid;
        W7high = ColorSettings.scalesType3[2] +mid>1?1:ColorSettings.scalesType3[2]+mid;
        float[] quadType3 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType7[0]-mid < 0 ? 0 : ColorSettings.scalesType7[0]-mid;
        U7high = ColorSettings.scalesType7[0]+mid > 1 ?1:ColorSettings.scalesType7[0]+mid;
        V7low = ColorSettings.scalesType7[1]-mid < 0 ?0:ColorSettings.scalesType7[1]-mid;
        V7high = ColorSettings.scalesType7[1]+mid>1?1:ColorSettings.scalesType7[1]+mid;
        W7low = ColorSettings.scalesType7[2]-mid < 0 ? 0:ColorSettings.scalesType7[2] -mid;
        W7high = ColorSettings.scalesType7[2] +mid>1?1:ColorSettings.scalesType7[2]+mid;
        float[] quadType7 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType8[0]-mid < 0 ? 0 : ColorSettings.scalesType8[0]-mid;
        U7high = ColorSettings.scalesType8[0]+mid > 1 ?1:ColorSettings.scalesType8[0]+mid;
        V7low = ColorSettings.scalesType8[1]-mid < 0 ?0:ColorSettings.scalesType8[1]-mid;
        V7high = ColorSettings.scalesType8[1]+mid>1?1:ColorSettings.scalesType8[1]+mid;
        W7low = ColorSettings.scalesType8[2]-mid < 0 ? 0:ColorSettings.scalesType8[2] -mid;
        W7high = ColorSettings.scalesType8[2] +mid>1?1:ColorSettings.scalesType8[2]+mid;
        float[] quadType8 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType9[0]-mid < 0 ? 0 : ColorSettings.scalesType9[0]-mid;
        U7high = ColorSettings.scalesType9[0]+mid > 1 ?1:ColorSettings.scalesType9[0]+mid;
        V7low = ColorSettings.scalesType9[1]-mid < 0 ?0:ColorSettings.scalesType9[1]-mid;
        V7high = ColorSettings.scalesType9[1]+mid>1?1:ColorSettings.scalesType9[1]+mid;
        W7low = ColorSettings.scalesType9[2]-mid < 0 ? 0:ColorSettings.scalesType9[2] -mid;
        W7high = ColorSettings.scalesType9[2] +mid>1?1:ColorSettings.scalesType9[2]+mid;
        float[] quadType9 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType10[0]-mid < 0 ? 0 : ColorSettings.scalesType10[0]-mid;
        U7high = ColorSettings.scalesType10[0]+mid > 1 ?1:ColorSettings.scalesType10[0]+mid;
        V7low = ColorSettings.scalesType10[1]-mid < 0 ?0:ColorSettings.scalesType10[1]-mid;
        V7high = ColorSettings.scalesType10[1]+mid>1?1:ColorSettings.scalesType10[1]+mid;
        W7low = ColorSettings.scalesType10[2]-mid < 0 ? 0:ColorSettings.scalesType10[2] -mid;
        W7high = ColorSettings.scalesType10[2] +mid>1?1:ColorSettings.scalesType10[2]+mid;
        float[] quadType10 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        // Index 11 alone uses a narrower band. With mid 0.04, a base of 0.5 yields 0.46 to 0.54, a
        // width of 0.08 against the 0.17 of the other spread sets.
        mid = 0.04f;
        U7low = ColorSettings.scalesType11[0]-mid < 0 ? 0 : ColorSettings.scalesType11[0]-mid;
        U7high = ColorSettings.scalesType11[0]+mid > 1 ?1:ColorSettings.scalesType11[0]+mid;
        V7low = ColorSettings.scalesType11[1]-mid < 0 ?0:ColorSettings.scalesType11[1]-mid;
        V7high = ColorSettings.scalesType11[1]+mid>1?1:ColorSettings.scalesType11[1]+mid;
        W7low = ColorSettings.scalesType11[2]-mid < 0 ? 0:ColorSettings.scalesType11[2] -mid;
        W7high = ColorSettings.scalesType11[2] +mid>1?1:ColorSettings.scalesType11[2]+mid;
        float[] quadType11 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        // mid goes back to 0.085 here. Without this reset, indexes 13 to 20 would inherit the 0.04
        // band from index 11.
        mid = 0.085f;
        U7low = ColorSettings.scalesType13[0]-mid < 0 ? 0 : ColorSettings.scalesType13[0]-mid;
        U7high = ColorSettings.scalesType13[0]+mid > 1 ?1:ColorSettings.scalesType13[0]+mid;
        V7low = ColorSettings.scalesType13[1]-mid < 0 ?0:ColorSettings.scalesType13[1]-mid;
        V7high = ColorSettings.scalesType13[1]+mid>1?1:ColorSettings.scalesType13[1]+mid;
        W7low = ColorSettings.scalesType13[2]-mid < 0 ? 0:ColorSettings.scalesType13[2] -mid;
        W7high = ColorSettings.scalesType13[2] +mid>1?1:ColorSettings.scalesType13[2]+mid;
        float[] quadType13 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType14[0]-mid < 0 ? 0 : ColorSettings.scalesType14[0]-mid;
        U7high = ColorSettings.scalesType14[0]+mid > 1 ?1:ColorSettings.scalesType14[0]+mid;
        V7low = ColorSettings.scalesType14[1]-mid < 0 ?0:ColorSettings.scalesType14[1]-mid;
        V7high = ColorSettings.scalesType14[1]+mid>1?1:ColorSettings.scalesType14[1]+mid;
        W7low = ColorSettings.scalesType14[2]-mid < 0 ? 0:ColorSettings.scalesType14[2] -mid;
        W7high = ColorSettings.scalesType14[2] +mid>1?1:ColorSettings.scalesType14[2]+mid;
        float[] quadType14 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType15[0]-mid < 0 ? 0 : ColorSettings.scalesType15[0]-mid;
        U7high = ColorSettings.scalesType15[0]+mid > 1 ?1:ColorSettings.scalesType15[0]+mid;
        V7low = ColorSettings.scalesType15[1]-mid < 0 ?0:ColorSettings.scalesType15[1]-mid;
        V7high = ColorSettings.scalesType15[1]+mid>1?1:ColorSettings.scalesType15[1]+mid;
        W7low = ColorSettings.scalesType15[2]-mid < 0 ? 0:ColorSettings.scalesType15[2] -mid;
        W7high = ColorSettings.scalesType15[2] +mid>1?1:ColorSettings.scalesType15[2]+mid;
        float[] quadType15 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType16[0]-mid < 0 ? 0 : ColorSettings.scalesType16[0]-mid;
        U7high = ColorSettings.scalesType16[0]+mid > 1 ?1:ColorSettings.scalesType16[0]+mid;
        V7low = ColorSettings.scalesType16[1]-mid < 0 ?0:ColorSettings.scalesType16[1]-mid;
        V7high = ColorSettings.scalesType16[1]+mid>1?1:ColorSettings.scalesType16[1]+mid;
        W7low = ColorSettings.scalesType16[2]-mid < 0 ? 0:ColorSettings.scalesType16[2] -mid;
        W7high = ColorSettings.scalesType16[2] +mid>1?1:ColorSettings.scalesType16[2]+mid;
        float[] quadType16 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType17[0]-mid < 0 ? 0 : ColorSettings.scalesType17[0]-mid;
        U7high = ColorSettings.scalesType17[0]+mid > 1 ?1:ColorSettings.scalesType17[0]+mid;
        V7low = ColorSettings.scalesType17[1]-mid < 0 ?0:ColorSettings.scalesType17[1]-mid;
        V7high = ColorSettings.scalesType17[1]+mid>1?1:ColorSettings.scalesType17[1]+mid;
        W7low = ColorSettings.scalesType17[2]-mid < 0 ? 0:ColorSettings.scalesType17[2] -mid;
        W7high = ColorSettings.scalesType17[2] +mid>1?1:ColorSettings.scalesType17[2]+mid;
        float[] quadType17 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType18[0]-mid < 0 ? 0 : ColorSettings.scalesType18[0]-mid;
        U7high = ColorSettings.scalesType18[0]+mid > 1 ?1:ColorSettings.scalesType18[0]+mid;
        V7low = ColorSettings.scalesType18[1]-mid < 0 ?0:ColorSettings.scalesType18[1]-mid;
        V7high = ColorSettings.scalesType18[1]+mid>1?1:ColorSettings.scalesType18[1]+mid;
        W7low = ColorSettings.scalesType18[2]-mid < 0 ? 0:ColorSettings.scalesType18[2] -mid;
        W7high = ColorSettings.scalesType18[2] +mid>1?1:ColorSettings.scalesType18[2]+mid;
        float[] quadType18 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType19[0]-mid < 0 ? 0 : ColorSettings.scalesType19[0]-mid;
        U7high = ColorSettings.scalesType19[0]+mid > 1 ?1:ColorSettings.scalesType19[0]+mid;
        V7low = ColorSettings.scalesType19[1]-mid < 0 ?0:ColorSettings.scalesType19[1]-mid;
        V7high = ColorSettings.scalesType19[1]+mid>1?1:ColorSettings.scalesType19[1]+mid;
        W7low = ColorSettings.scalesType19[2]-mid < 0 ? 0:ColorSettings.scalesType19[2] -mid;
        W7high = ColorSettings.scalesType19[2] +mid>1?1:ColorSettings.scalesType19[2]+mid;
        float[] quadType19 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        U7low = ColorSettings.scalesType20[0]-mid < 0 ? 0 : ColorSettings.scalesType20[0]-mid;
        U7high = ColorSettings.scalesType20[0]+mid > 1 ?1:ColorSettings.scalesType20[0]+mid;
        V7low = ColorSettings.scalesType20[1]-mid < 0 ?0:ColorSettings.scalesType20[1]-mid;
        V7high = ColorSettings.scalesType20[1]+mid>1?1:ColorSettings.scalesType20[1]+mid;
        W7low = ColorSettings.scalesType20[2]-mid < 0 ? 0:ColorSettings.scalesType20[2] -mid;
        W7high = ColorSettings.scalesType20[2] +mid>1?1:ColorSettings.scalesType20[2]+mid;
        float[] quadType20 = {
                U7high, V7high, W7low, 1f,
                U7low, V7high, W7high, 1f,
                U7low,  V7low,  W7low, 1f,
                U7high, V7low, W7high, 1f,
                U7high, V7low, W7low, 1f,
                U7low,  V7high, W7low, 1f,
                U7low, V7low, W7high, 1f,
                U7low, V7low, W7low, 1f
        };

        // Indexes 21 to 26 give all eight corners one flat color, taken straight from a
        // three-value array with alpha 1 and with no clamping or spread, so each face shows a
        // single color. Index 21 reads cachedWeights.
        float[] quadType21 = {
                ColorSettings.cachedWeights[0], ColorSettings.cachedWeights[1], ColorSettings.cachedWeights[2], 1f,
                ColorSettings.cachedWeights[0], ColorSettings.cachedWeights[1], ColorSettings.cachedWeights[2], 1f,
                ColorSettings.cachedWeights[0], ColorSettings.cachedWeights[1], ColorSettings.cachedWeights[2], 1f,
                ColorSettings.cachedWeights[0], ColorSettings.cachedWeights[1], ColorSettings.cachedWeights[2], 1f,
                ColorSettings.cachedWeights[0], ColorSettings.cachedWeights[1], ColorSettings.cachedWeights[2], 1f,
                ColorSettings.cachedWeights[0], ColorSettings.cachedWeights[1], ColorSettings.cachedWeights[2], 1f,
                ColorSettings.cachedWeights[0], ColorSettings.cachedWeights[1], ColorSettings.cachedWeights[2], 1f,
                ColorSettings.cachedWeights[0], ColorSettings.cachedWeights[1], ColorSettings.cachedWeights[2], 1f,
        };

        // Index 22 reads scalesType22, and its values are used as stored, without the ±mid band or
        // the clamp into [0, 1].
        float[] quadType22 = {
                ColorSettings.scalesType22[0], ColorSettings.scalesType22[1], ColorSettings.scalesType22[2], 1f,
                ColorSettings.scalesType22[0], ColorSettings.scalesType22[1], ColorSettings.scalesType22[2], 1f,
                ColorSettings.scalesType22[0], ColorSettings.scalesType22[1], ColorSettings.scalesType22[2], 1f,
                ColorSettings.scalesType22[0], ColorSettings.scalesType22[1], ColorSettings.scalesType22[2], 1f,
                ColorSettings.scalesType22[0], ColorSettings.scalesType22[1], ColorSettings.scalesType22[2], 1f,
                ColorSettings.scalesType22[0], ColorSettings.scalesType22[1], ColorSettings.scalesType22[2], 1f,
                ColorSettings.scalesType22[0], ColorSettings.scalesType22[1], ColorSettings.scalesType22[2], 1f,
                ColorSettings.scalesType22[0], ColorSettings.scalesType22[1], ColorSettings.scalesType22[2], 1f,
        };

        float[] quadType23 = {
            ColorSettings.scalesType23[0], ColorSettings.scalesType23[1], ColorSettings.scalesType23[2], 1f,
            ColorSettings.scalesType23[0], ColorSettings.scalesType23[1], ColorSettings.scalesType23[2], 1f,
            ColorSettings.scalesType23[0], ColorSettings.scalesType23[1], ColorSettings.scalesType23[2], 1f,
            ColorSettings.scalesType23[0], ColorSettings.scalesType23[1], ColorSettings.scalesType23[2], 1f,
            ColorSettings.scalesType23[0], ColorSettings.scalesType23[1], ColorSettings.scalesType23[2], 1f,
            ColorSettings.scalesType23[0], ColorSettings.scalesType23[1], ColorSettings.scalesType23[2], 1f,
            ColorSettings.scalesType23[0], ColorSettings.scalesType23[1], ColorSettings.scalesType23[2], 1f,
            ColorSettings.scalesType23[0], ColorSettings.scalesType23[1], ColorSettings.scalesType23[2], 1f,
        };

        float[] quadType24 = {
                ColorSettings.scalesType24[0], ColorSettings.scalesType24[1], ColorSettings.scalesType24[2], 1f,
                ColorSettings.scalesType24[0], ColorSettings.scalesType24[1], ColorSettings.scalesType24[2], 1f,
                ColorSettings.scalesType24[0], ColorSettings.scalesType24[1], ColorSettings.scalesType24[2], 1f,
                ColorSettings.scalesType24[0], ColorSettings.scalesType24[1], ColorSettings.scalesType24[2], 1f,
                ColorSettings.scalesType24[0], ColorSettings.scalesType24[1], ColorSettings.scalesType24[2], 1f,
                ColorSettings.scalesType24[0], ColorSettings.scalesType24[1], ColorSettings.scalesType24[2], 1f,
                ColorSettings.scalesType24[0], ColorSettings.scalesType24[1], ColorSettings.scalesType24[2], 1f,
                ColorSettings.scalesType24[0], ColorSettings.scalesType24[1], ColorSettings.scalesType24[2], 1f,
        };

        float[] quadType25 = {
                ColorSettings.scalesType25[0], ColorSettings.scalesType25[1], ColorSettings.scalesType25[2], 1f,
                ColorSettings.scalesType25[0], ColorSettings.scalesType25[1], ColorSettings.scalesType25[2], 1f,
                ColorSettings.scalesType25[0], ColorSettings.scalesType25[1], ColorSettings.scalesType25[2], 1f,
                ColorSettings.scalesType25[0], ColorSettings.scalesType25[1], ColorSettings.scalesType25[2], 1f,
                ColorSettings.scalesType25[0], ColorSettings.scalesType25[1], ColorSettings.scalesType25[2], 1f,
                ColorSettings.scalesType25[0], ColorSettings.scalesType25[1], ColorSettings.scalesType25[2], 1f,
                ColorSettings.scalesType25[0], ColorSettings.scalesType25[1], ColorSettings.scalesType25[2], 1f,
                ColorSettings.scalesType25[0], ColorSettings.scalesType25[1], ColorSettings.scalesType25[2], 1f,
        };

        // Index 26 reads scaleTable instead of a scalesType array. Like indexes 21 to 25, it
        // repeats the same RGBA value for all eight corners.
        float[] quadType26 = {
                ColorSettings.scaleTable[0], ColorSettings.scaleTable[1], ColorSettings.scaleTable[2], 1f,
                ColorSettings.scaleTable[0], ColorSettings.scaleTable[1], ColorSettings.scaleTable[2], 1f,
                ColorSettings.scaleTable[0], ColorSettings.scaleTable[1], ColorSettings.scaleTable[2], 1f,
                ColorSettings.scaleTable[0], ColorSettings.scaleTable[1], ColorSettings.scaleTable[2], 1f,
                ColorSettings.scaleTable[0], ColorSettings.scaleTable[1], ColorSettings.scaleTable[2], 1f,
                ColorSettings.scaleTable[0], ColorSettings.scaleTable[1], ColorSettings.scaleTable[2], 1f,
                ColorSettings.scaleTable[0], ColorSettings.scaleTable[1], ColorSettings.scaleTable[2], 1f,
                ColorSettings.scaleTable[0], ColorSettings.scaleTable[1], ColorSettings.scaleTable[2], 1f,
        };

        // The float view is created only now, after the color arrays, but it still uses the native
        // order already set on bb.
        vertexBuffer = bb.asFloatBuffer();
        // put advances the position to 24, the end of the buffer. The reset to 0 that follows is
        // required, because glVertexAttribPointer reads from the buffer's current position.
        vertexBuffer.put(cubeVertices);
        ((Buffer) vertexBuffer).position(0);

        // Color buffer initialization
        ByteBuffer colorBB = ByteBuffer.allocateDirect(colors.length * 4);
        // The same rule applies here as for bb: set the order before taking the float view.
        colorBB.order(ByteOrder.nativeOrder());
        colorBuffer = colorBB.asFloatBuffer();

        // put writes 32 floats starting at position 0, which exactly fills the 128-byte buffer; a
        // longer array would throw BufferOverflowException. There is no default branch, so an
        // index outside 0 to 26 writes nothing.
        switch (colorIndex){
            case 0:
                colorBuffer.put(quadType0);
                break;
            case 1:
                colorBuffer.put(quadType1);
                break;
            case 2:
                colorBuffer.put(quadType2);
                break;
            case 3:
                colorBuffer.put(quadType3);
                break;
            case 4:
                colorBuffer.put(quadType4);
                break;
            case 5:
                colorBuffer.put(quadType5);
                break;
            case 6:
                colorBuffer.put(quadType6);
                break;
            case 7:
                colorBuffer.put(quadType7);
                break;
            case 8:
                colorBuffer.put(quadType8);
                break;
            case 9:
                colorBuffer.put(quadType9);
                break;
            case 10:
                colorBuffer.put(quadType10);
                break;
            case 11:
                colorBuffer.put(quadType11);
                break;
            case 12:
                colorBuffer.put(quadType12);
                break;
            case 13:
                colorBuffer.put(quadType13);
                break;
            case 14:
                colorBuffer.put(quadType14);
                break;
            case 15:
                colorBuffer.put(quadType15);
                break;
            case 16:
                colorBuffer.put(quadType16);
                break;
            case 17:
                colorBuffer.put(quadType17);
                break;
            case 18:
                colorBuffer.put(quadType18);
                break;
            case 19:
                colorBuffer.put(quadType19);
                break;
            case 20:
                colorBuffer.put(quadType20);
                break;
            case 21:
                colorBuffer.put(quadType21);
                break;
            case 22:
                colorBuffer.put(quadType22);
                break;
            case 23:
                colorBuffer.put(quadType23);
                break;
            case 24:
                colorBuffer.put(quadType24);
                break;
            case 25:
                colorBuffer.put(quadType25);
                break;
            case 26:
                colorBuffer.put(quadType26);
                break;
        }

        ((Buffer) colorBuffer).position(0);

        // Index buffer initialization
        indexBuffer = ByteBuffer.allocateDirect(indices.length);
        // indices.length is 36, so this buffer is 36 bytes. The position reset below lets
        // glDrawElements start from the first index.
        indexBuffer.put(indices);
        ((Buffer) indexBuffer).position(0);

        // OpenGL ES program, shaders, etc.
        program = GLES20.glCreateProgram();
        // The vertex shader passes each corner's color through the _vColor varying and places the
        // corner by multiplying its position by the uniform matrix. vPosition is declared vec4 but
        // is fed three floats, so GL supplies w = 1.
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER,
                "uniform mat4 uMVPMatrix;" +
                        "attribute vec4 vPosition;" +
                        "attribute vec4 vColor;" +
                        "varying vec4 _vColor;" +
                        "void main() {" +
                        " _vColor = vColor;" +
                        " gl_Position = uMVPMatrix * vPosition;" +
                        "}");
        // Fragment shaders in OpenGL ES 2.0 have no default float precision, so the mediump
        // declaration is required for this shader to compile. The output color is interpolated
        // from the three corners of each triangle.
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER,
                "precision mediump float;" +
                        "varying vec4 _vColor;" +
                        "void main() {" +
                        " gl_FragColor = _vColor;" +
                        "}");

        // Both shaders must be attached before glLinkProgram runs.
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        // Attribute and uniform locations are only valid after linking, which is why the lookups
        // follow this call.
        GLES20.glLinkProgram(program);

        // Locations are looked up by the exact names in the shader source. Renaming a variable in
        // one place but not the other makes the lookup return -1.
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        colorHandle = GLES20.glGetAttribLocation(program, "vColor");
        // A uniform location of -1 makes glUniformMatrix4fv in draw silently do nothing, leaving
        // the cube untransformed.
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
    }

    /**
     * Creates a shader object of the given type (vertex or fragment), gives it the source and
     * compiles it, then returns the object's handle. The constructor uses the result only to
     * attach it to the program.
     */
    public static int compileShader(int type, String shaderCode) {
        int shader = GLES20.glCreateShader(type);
        // The source is a single string with no line breaks, which GLSL accepts because its
        // statements end at semicolons.
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /** Draws the cube with the given transform. */
    public void setMatrix(float[] mvpMatrix) {
        // This method keeps no matrix: it renders immediately through draw, so each call issues
        // one draw of the cube.
        draw(mvpMatrix);
    }

    /**
     * Renders the cube once with mvpMatrix, which must hold at least 16 floats in column-major
     * order starting at index 0. The program, both attribute pointers and the matrix are set anew
     * on every call, so it does not depend on those settings surviving from an earlier call.
     */
    public void draw(float[] mvpMatrix) {
        // The program is left in use after draw returns, because nothing here unbinds it.
        GLES20.glUseProgram(program);

        GLES20.glEnableVertexAttribArray(positionHandle);
        // Three floats per vertex with a 12-byte stride, read directly from the client-side
        // vertexBuffer at its current position. This is why the constructor leaves that position
        // at 0.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexBuffer);

        GLES20.glEnableVertexAttribArray(colorHandle);
        // Four floats (RGBA) per vertex with a 16-byte stride. Corner i of the position buffer is
        // paired with color i.
        GLES20.glVertexAttribPointer(colorHandle, 4, GLES20.GL_FLOAT, false, 4 * 4, colorBuffer);

        // transpose must be false in OpenGL ES 2.0, so the caller's matrix must already be
        // column-major.
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);

        // The 36 indices draw 12 triangles. GL_UNSIGNED_BYTE matches the byte array, and each
        // index selects one of the eight corners.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_BYTE, indexBuffer);

        // Disabling both arrays afterwards stops later draws that use these attribute locations
        // from reading this renderer's client buffers.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(colorHandle);
    }
}
