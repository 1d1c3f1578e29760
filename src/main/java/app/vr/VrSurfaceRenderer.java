/*
 * Draws video from an external texture as a 360° panorama: a full-screen quad is rasterized, each
 * pixel's view ray is turned into longitude and latitude, and those pick the texel.
 * onSurfaceCreated must run first, since it builds the shader program, uniforms, GPU buffers and
 * video texture that drawEye uses, and hands the texture's SurfaceTexture to readyListener.
 * onSurfaceChanged stores the view size that onDrawFrame and drawEye split per eye. onDrawFrame
 * times the frame, notifies the update callbacks, builds a rotation-times-inverse-projection
 * matrix from the player's viewing direction, latches a pending frame and draws one eye, or two
 * when stereo.
 */
package app.vr;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrContentType;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.vr.j_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.HashSet;
import java.util.Iterator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class VrSurfaceRenderer implements GLSurfaceView.Renderer, VrRenderer {
    /**
     * Fallback used by onDrawFrame when there is no player or no viewing direction; zero yaw,
     * pitch and roll give three identity rotations.
     */
    public static final ViewingDirection DEFAULT_DIRECTION = new ViewingDirection(0.0d, 0.0d, 0.0d);
    /**
     * Corners (-1,-1), (1,-1), (1,1), (-1,1) of the clip-space square; the vertex shader gives
     * them z = 1 and w = 1, so the quad covers the whole viewport.
     */
    public static final float[] QUAD_VERTICES = {-1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f};
    /**
     * Two triangles, 0-1-2 and 0-2-3, that together cover the square; drawEye draws all six
     * indices.
     */
    public static final short[] QUAD_INDICES = {0, 1, 2, 0, 2, 3};
    /**
     * Twelve values for uDistortionCoefficients; while all are zero, DistortionFactor returns 1.0
     * and Distort hands back each point unchanged.
     */
    public final float[] distortionCoefficients = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    public com.bitmovin.player.core.y1.b_2 distortionCoefficientsUniform;
    public com.bitmovin.player.core.y1.b_2 distortionFovOffsetUniform;
    /**
     * FOV offset per eye, indexed by the eye number passed to drawEye.
     */
    public final float[][] eyeFovOffsets = {new float[]{1.0f, 1.0f}, new float[]{1.0f, 1.0f}};
    public com.bitmovin.player.core.y1.b_2 distortionMaxFovSquaredUniform;
    public com.bitmovin.player.core.y1.b_2 eyeUniform;
    public final float[] fovScale = {1.0f, 1.0f};
    /**
     * Milliseconds between the last two onDrawFrame calls; 0 on the first frame.
     */
    public long frameDeltaMillis;
    public final ShortBuffer indexBuffer;
    public int indexBufferId;
    /**
     * Time of the previous frame; 0 means no frame has been drawn yet.
     */
    public long lastFrameTimeMillis;
    public com.bitmovin.player.core.y1.b_2 contentTypeUniform;
    public com.bitmovin.player.core.y1.b_2 distortionFovScaleUniform;
    public Player player;
    public int positionAttribLocation;
    public com.bitmovin.player.core.y1.b_2 projInverseUniform;
    public com.bitmovin.player.core.y1.b_2 samplerUniform;
    public com.bitmovin.player.core.y1.c shaderProgram;
    public SourceConfig sourceConfig;
    /**
     * Callbacks told of each frame's delta; being a set, adding the same callback twice registers
     * it once.
     */
    public final HashSet updateCallbacks;
    public com.bitmovin.player.core.y1.a_2 videoTexture;
    /**
     * Surface size from onSurfaceChanged, 0 until that runs; drawEye and the projection both split
     * the width per eye.
     */
    public int viewHeight;
    public int viewWidth;
    public final FloatBuffer vertexBuffer;
    public int vertexBufferId;
    /**
     * Told of the video texture's SurfaceTexture in onSurfaceCreated; a listener set after that
     * call is not told until the surface is created again.
     */
    public j_2 readyListener;

    public VrSurfaceRenderer(Player player) {
        this.player = player;
        this.updateCallbacks = new HashSet();
        float[] array = QUAD_VERTICES;
        // glBufferData reads from direct, native-order storage; 8 floats of 4 bytes give the 32
        // bytes uploaded in onSurfaceCreated.
        FloatBuffer asFloatBuffer = ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        asFloatBuffer.put(array);
        // put left the position at the end; rewinding lets the upload read from the first float.
        asFloatBuffer.position(0);
        this.vertexBuffer = asFloatBuffer;
        short[] sArr = QUAD_INDICES;
        // The six indices take the 12 bytes uploaded in onSurfaceCreated; the buffer is rewound
        // below for the same reason as the vertex buffer.
        ShortBuffer asShortBuffer = ByteBuffer.allocateDirect(sArr.length * 4).order(ByteOrder.nativeOrder()).asShortBuffer();
        asShortBuffer.put(sArr);
        asShortBuffer.position(0);
        this.indexBuffer = asShortBuffer;
    }

    @Override // com.bitmovin.player.api.vr.VrRenderer
    public final void setSourceConfig(SourceConfig sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    @Override // com.bitmovin.player.api.vr.VrRenderer
    public final void removeListener(VrRenderer.UpdateCallback vrUpdateForwarder) {
        this.updateCallbacks.remove(vrUpdateForwarder);
    }

    @Override // com.bitmovin.player.api.vr.VrRenderer
    public final void addListener(VrRenderer.UpdateCallback vrUpdateForwarder) {
        this.updateCallbacks.add(vrUpdateForwarder);
    }

    /**
     * Renders one eye's half of the view, or the whole view in mono, with fArr as the shader's
     * uProjInverse; i is 0 or 1 and also indexes eyeFovOffsets. Needs onSurfaceCreated to have set
     * the program, uniforms and texture, or it throws NullPointerException.
     */
    public final void drawEye(int i, float[] fArr) {
        int length;
        GLES20.glUseProgram(this.shaderProgram.a);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(36197, 0);
        com.bitmovin.player.core.y1.a_2 texture = this.videoTexture;
        GLES20.glBindTexture(36197, texture.f);
        this.vertexBuffer.position(0);
        GLES20.glBindBuffer(34962, this.vertexBufferId);
        // Two floats per corner, tightly packed (stride 0), starting at byte 0 of the bound vertex
        // buffer, so the client buffer's position plays no part here.
        GLES20.glVertexAttribPointer(this.positionAttribLocation, 2, 5126, false, 0, 0);
        GLES20.glEnableVertexAttribArray(this.positionAttribLocation);
        // The fragment shader shifts its lookup by uEye for the split content types.
        this.eyeUniform.a(i);
        this.samplerUniform.a(0.0f);
        SourceConfig sourceConfig = this.sourceConfig;
        VrContentType vrContentType = VrContentType.Single;
        // Without a source config the content type is Single.
        VrContentType c = sourceConfig != null ? sourceConfig.vrConfig.contentType : null;
        if (c == null) {
            c = vrContentType;
        }
        int ordinal = c.ordinal();
        // The ordinal chooses uContentType: 1 gives 1.0, which shifts the horizontal coordinate by
        // uEye / 2; 3 gives 2.0, which maps v into 0.5 to 1 for eye 0 and 0 to 0.5 for eye 1; 2
        // gives 0.0, the plain full-frame lookup. Any other ordinal sets nothing, so the uniform
        // keeps its last value.
        if (ordinal != 1) {
            if (ordinal == 2) {
                this.contentTypeUniform.a(0.0f);
            } else if (ordinal == 3) {
                this.contentTypeUniform.a(2.0f);
            }
        } else {
            this.contentTypeUniform.a(1.0f);
        }
        this.projInverseUniform.b(fArr);
        this.distortionCoefficientsUniform.b(this.distortionCoefficients);
        // 1.0 caps the squared radius DistortionFactor works on.
        this.distortionMaxFovSquaredUniform.a(1.0f);
        this.distortionFovOffsetUniform.b(this.eyeFovOffsets[i]);
        this.distortionFovScaleUniform.b(this.fovScale);
        // Stereo draws two side-by-side viewports, mono one full-width viewport.
        if (!this.player.getVrApi().isStereo()) {
            length = 1;
        } else {
            length = 2;
        }
        // Example: width 1080 in stereo gives eye 0 at x 0 and eye 1 at x 540, each 540 wide; mono
        // gives x 0, width 1080. Integer division on an odd width such as 1081 leaves the last
        // column uncovered.
        int i2 = this.viewWidth / length;
        GLES20.glViewport(this.viewWidth / 2 * i, 0, i2, this.viewHeight);
        GLES20.glBindBuffer(34963, this.indexBufferId);
        // Six indices, two triangles, read from the start of the bound index buffer.
        GLES20.glDrawElements(4, 6, 5123, 0);
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onDrawFrame(GL10 gl10) {
        // On the first frame the previous time is set to now, so the delta is 0 rather than the
        // whole epoch time. Example: frames 16 ms apart hand callbacks 0.016 seconds.
        long currentTimeMillis = System.currentTimeMillis();
        if (this.lastFrameTimeMillis == 0) {
            this.lastFrameTimeMillis = currentTimeMillis;
        }
        this.frameDeltaMillis = currentTimeMillis - this.lastFrameTimeMillis;
        this.lastFrameTimeMillis = currentTimeMillis;
        // Callbacks must not add or remove listeners from inside onUpdate, since HashSet's
        // iterator fails fast on such changes.
        Iterator it = this.updateCallbacks.iterator();
        while (it.hasNext()) {
            ((VrRenderer.UpdateCallback) it.next()).onUpdate(this.frameDeltaMillis / 1000.0d);
        }
        // Projection matrix; only its inverse is used, to turn clip positions back into view-space
        // directions.
        float[] fArr = new float[16];
        Matrix.setIdentityM(fArr, 0);
        // A 90° perspective at each eye's viewport aspect ratio. A zero height before onSurfaceChanged
        // would make the ratio infinite.
        Matrix.perspectiveM(fArr, 0, 90.0f, (this.viewWidth / (this.player.getVrApi().isStereo() ? 2.0f : 1.0f)) / this.viewHeight, 0.1f, 10.0f);
        // Pitch about x, yaw about y and roll about z are built as separate rotations, in degrees
        // as Matrix.rotateM takes them.
        float[] fArr2 = new float[16];
        Matrix.setIdentityM(fArr2, 0);
        float[] fArr3 = new float[16];
        Matrix.setIdentityM(fArr3, 0);
        float[] fArr4 = new float[16];
        Matrix.setIdentityM(fArr4, 0);
        Player player = this.player;
        ViewingDirection obj = DEFAULT_DIRECTION;
        // A missing player or viewing direction leaves the view at DEFAULT_DIRECTION.
        if (player != null && player.getVrApi().getViewingDirection() != null) {
            obj = this.player.getVrApi().getViewingDirection();
        }
        Matrix.rotateM(fArr3, 0, (float) obj.getYaw(), 0.0f, 1.0f, 0.0f);
        Matrix.rotateM(fArr2, 0, (float) obj.getPitch(), 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(fArr4, 0, (float) obj.getRoll(), 0.0f, 0.0f, 1.0f);
        float[] fArr5 = new float[16];
        Matrix.setIdentityM(fArr5, 0);
        float[] fArr6 = new float[16];
        Matrix.setIdentityM(fArr6, 0);
        // Rotation = yaw × pitch × roll, so a direction is rolled first, then pitched, then yawed.
        Matrix.multiplyMM(fArr6, 0, fArr3, 0, fArr2, 0);
        Matrix.multiplyMM(fArr5, 0, fArr6, 0, fArr4, 0);
        float[] fArr7 = new float[16];
        Matrix.invertM(fArr7, 0, fArr, 0);
        float[] fArr8 = new float[16];
        // Rotation times inverse projection: each corner's clip position becomes a view ray and is
        // then turned toward the viewing direction; the rasterizer interpolates these rays per
        // pixel.
        Matrix.multiplyMM(fArr8, 0, fArr5, 0, fArr7, 0);
        // Clears to the opaque green set in onSurfaceCreated, which shows wherever the quad does
        // not cover.
        GLES20.glClear(16384);
        com.bitmovin.player.core.y1.a_2 texture = this.videoTexture;
        // Only when the texture's flag is set is it cleared and the SurfaceTexture asked for its
        // latest image and transform matrix; otherwise the previous image is drawn again.
        if (texture.f0) {
            texture.f0 = false;
            SurfaceTexture surfaceTexture = texture.s;
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(texture.A);
        }
        // Both eyes use the same matrix; they differ only by uEye, the FOV offset and the
        // viewport.
        drawEye(0, fArr8);
        if (this.player.getVrApi().isStereo()) {
            drawEye(1, fArr8);
        }
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceChanged(GL10 gl10, int i, int i2) {
        // Stored for the per-eye split and aspect ratio; drawEye replaces this full-surface
        // viewport before it draws.
        this.viewWidth = i;
        this.viewHeight = i2;
        GLES20.glViewport(0, 0, i, i2);
    }

    @Override // android.opengl.GLSurfaceView.Renderer
    public final void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        // Depth testing is off since only one flat quad is drawn per eye.
        GLES20.glClearColor(0.0f, 1.0f, 0.0f, 1.0f);
        GLES20.glClearDepthf(1.0f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        // Each corner goes through Distort, unchanged while the coefficients are zero; then
        // uProjInverse and a divide by w give vDirection, the view ray interpolated across the
        // quad.
        com.bitmovin.player.core.y1.d_2 vertexShader = new com.bitmovin.player.core.y1.d_2(GLES20.GL_VERTEX_SHADER, "precision mediump float;\n\nattribute vec2 aVertexPosition;\nuniform mat4 uProjInverse;\nvarying vec3 vDirection;\n\nuniform float uDistortionCoefficients[12];\nuniform float uDistortionMaxFovSquared;\nuniform vec2 uDistortionFovOffset;\nuniform vec2 uDistortionFovScale;\n\nfloat DistortionFactor(float rSquared) {\n    float ret = 0.0;\n    rSquared = min(uDistortionMaxFovSquared, rSquared);\n    ret = rSquared * (ret + uDistortionCoefficients[11]);\n    ret = rSquared * (ret + uDistortionCoefficients[10]);\n    ret = rSquared * (ret + uDistortionCoefficients[9]);\n    ret = rSquared * (ret + uDistortionCoefficients[8]);\n    ret = rSquared * (ret + uDistortionCoefficients[7]);\n    ret = rSquared * (ret + uDistortionCoefficients[6]);\n    ret = rSquared * (ret + uDistortionCoefficients[5]);\n    ret = rSquared * (ret + uDistortionCoefficients[4]);\n    ret = rSquared * (ret + uDistortionCoefficients[3]);\n    ret = rSquared * (ret + uDistortionCoefficients[2]);\n    ret = rSquared * (ret + uDistortionCoefficients[1]);\n    ret = rSquared * (ret + uDistortionCoefficients[0]);\n    return ret + 1.0;\n}\n\nvec4 Distort(vec4 point) {\n    vec3 pointNdc = point.xyz / point.w;\n    vec2 pointUnitSquare = (pointNdc.xy + vec2(1.0)) / 2.0;\n    vec2 pointTanAngle = pointUnitSquare * uDistortionFovScale - uDistortionFovOffset;\n    float radiusSquared = dot(pointTanAngle, pointTanAngle);\n    float distortionFactor = DistortionFactor(radiusSquared);\n    vec2 distortedPointTanAngle = pointTanAngle * distortionFactor;\n    vec2 distortedPointUnitSquare = (distortedPointTanAngle + uDistortionFovOffset)\n        / uDistortionFovScale;\n    vec3 distortedPointNdc = vec3(distortedPointUnitSquare * 2.0 - vec2(1.0), pointNdc.z);\n    return vec4(distortedPointNdc, 1.0) * point.w;\n}\n\nvoid main(void) {\n  gl_Position = Distort(vec4(aVertexPosition, 1.0, 1.0));\n  vec4 projective_direction = uProjInverse * gl_Position;\n  vDirection = projective_direction.xyz / projective_direction.w;\n }");
        // theta = atan(x, -z) is longitude and phi = atan(-y, length(xz)) latitude; the default
        // lookup is u = theta / 2π mod 1, v = phi / π + 0.5, and the 1e-4 guards pin theta and phi
        // when x or y is tiny. Example: straight ahead, (0, 0, -1) gives theta 0 and phi 0, so
        // texel (0, 0.5).
        com.bitmovin.player.core.y1.d_2 fragmentShader = new com.bitmovin.player.core.y1.d_2(GLES20.GL_FRAGMENT_SHADER, "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n\n#define PI 3.1415926535897932384626433832795\n#define TwoPI 6.283185307179586476925286766559\n#define FourPI 12.566370614359172953850573533118\n\nvarying vec3 vDirection;\nuniform float uEye;\nuniform float uContentType;\nuniform samplerExternalOES uSampler;\n\nvec4 directionToColor(vec3 direction, float uEye, float uContentType) {\n  float theta = atan(direction.x, direction.z * -1.0);\n  float phi = atan(direction.y * -1.0, length(direction.xz));\n  if (abs(direction.x) < 1e-4 * abs(direction.z)) {\n    theta = 0.5*PI * (1.0 - sign(direction.z * -1.0));\n  }\n  if (abs(direction.y) < 1e-4 * length(direction.xz)) {\n    phi = 0.0;\n  }\n  if (uContentType == 1.) {\n    return texture2D(uSampler, vec2((mod((theta / FourPI) + TwoPI, 1.0) - 0.0333333333333) + (uEye / 2.), phi / PI + 0.5));\n  } else if (uContentType == 2.) {\n    return texture2D(uSampler, vec2(mod(theta / TwoPI, 1.0), ((phi / PI + 0.5) + (1. - uEye))/ 2.));\n  } else {\n    return texture2D(uSampler, vec2(mod(theta / TwoPI, 1.0), phi / PI + 0.5));\n  }\n}\nvoid main(void) {\n  gl_FragColor = directionToColor(vDirection, uEye, uContentType);\n}");
        this.shaderProgram = new com.bitmovin.player.core.y1.c(vertexShader, fragmentShader);
        // glGetAttribLocation returns -1 if the linked program has no active attribute of that
        // name.
        this.positionAttribLocation = GLES20.glGetAttribLocation(this.shaderProgram.a, "aVertexPosition");
        com.bitmovin.player.core.y1.c program = this.shaderProgram;
        // Each uniform is looked up by the name used in the shader sources above, so renaming one
        // means changing both.
        this.eyeUniform = new com.bitmovin.player.core.y1.b_2("uEye", com.bitmovin.player.core.y1.b_2.b_3.U1f, program.a);
        this.samplerUniform = new com.bitmovin.player.core.y1.b_2("uSampler", com.bitmovin.player.core.y1.b_2.b_3.U1i, program.a);
        this.projInverseUniform = new com.bitmovin.player.core.y1.b_2("uProjInverse", com.bitmovin.player.core.y1.b_2.b_3.UMatrix4fv, program.a);
        this.contentTypeUniform = new com.bitmovin.player.core.y1.b_2("uContentType", com.bitmovin.player.core.y1.b_2.b_3.U1f, program.a);
        this.distortionCoefficientsUniform = new com.bitmovin.player.core.y1.b_2("uDistortionCoefficients", com.bitmovin.player.core.y1.b_2.b_3.U1fv, program.a);
        this.distortionMaxFovSquaredUniform = new com.bitmovin.player.core.y1.b_2("uDistortionMaxFovSquared", com.bitmovin.player.core.y1.b_2.b_3.U1f, program.a);
        this.distortionFovOffsetUniform = new com.bitmovin.player.core.y1.b_2("uDistortionFovOffset", com.bitmovin.player.core.y1.b_2.b_3.U2fv, program.a);
        this.distortionFovScaleUniform = new com.bitmovin.player.core.y1.b_2("uDistortionFovScale", com.bitmovin.player.core.y1.b_2.b_3.U2fv, program.a);
        // The vertex buffer gets 32 bytes (8 floats × 4) and the index buffer 12 bytes (6 shorts ×
        // 2), uploaded once per surface creation.
        int[] iArr = new int[2];
        GLES20.glGenBuffers(2, iArr, 0);
        this.vertexBufferId = iArr[0];
        GLES20.glBindBuffer(34962, iArr[0]);
        GLES20.glBufferData(34962, 32, this.vertexBuffer, 35044);
        int i = iArr[1];
        this.indexBufferId = i;
        GLES20.glBindBuffer(34962, i);
        GLES20.glBufferData(34962, 12, this.indexBuffer, 35044);
        // A new texture is made on each surface creation, and readyListener is called again each
        // time with its SurfaceTexture.
        this.videoTexture = new com.bitmovin.player.core.y1.a_2();
        j_2 listener = this.readyListener;
        if (listener != null) {
            listener.a(this.videoTexture.s);
        }
    }
}
