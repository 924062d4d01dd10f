/*
 * Binds a capture pipeline to its image and request channels and forwards each tagged image to an
 * output sink. createBinding must run first: it registers both channel listeners and creates the
 * result whose sink onImageProxy uses. A request then has to arrive through onPipelineUpdate,
 * which accepts only a pipeline with exactly one id and stores it in the shared pipeline field.
 * Only after that can images pass onImageProxy's checks; each image's tag must equal that single
 * id before it is wrapped with the pipeline and sent on. Both handlers first call
 * ThreadGuard.verify().
 */
package camera.pipeline;

import camera.threading.ThreadGuard;
import util.checks.Checks;

import java.util.Objects;

public class UseCaseHelper {
    /**
     * Set only by onPipelineUpdate; stays null until the first request arrives.
     */
    public CertBase pipeline;
    /**
     * Set by createBinding; onImageProxy dereferences it without a null check.
     */
    public CaptureOutput.Out result;

    public final void onImageProxy(androidx.camera.core.j_2 image) {
        ThreadGuard.verify();
        // Fails if an image arrives before any pipeline update has been received.
        Checks.require(this.pipeline != null);
        // Looks up the tag in the image's metadata using the key the current pipeline supplies.
        Object tag = image.G0().a().c(this.pipeline.getTagKey());
        // A missing tag throws NullPointerException here, before the cast below.
        Objects.requireNonNull(tag);
        // The tag must be an Integer equal to the pipeline's first id; a non-Integer tag throws
        // ClassCastException. Since onPipelineUpdate allows only one id, the first id is the only
        // id.
        Checks.require(((Integer) tag).intValue() == ((Integer) this.pipeline.getIds().get(0)).intValue());
        // The result pairs the pipeline current at delivery time with the image.
        this.result.getImageSink().accept(CaptureOutput.Result.create(this.pipeline, image));
    }

    public final void onPipelineUpdate(CertBase certBase) {
        ThreadGuard.verify();
        // Example: ids [7] passes, while [] or [7, 8] fail the check below.
        boolean single = certBase.getIds().size() == 1;
        char[] chars = new char[34];
        chars[7] = (char) (0x491a ^ 0x4972);
        chars[10] = (char) (chars[7] ^ 0xc);
        chars[21] = (char) (chars[10] ^ 9);
        chars[27] = (char) (chars[7] ^ 9);
        chars[15] = (char) (chars[7] ^ 0x1d);
        chars[4] = (char) (chars[7] ^ 7);
        chars[5] = (char) (chars[15] ^ 1);
        chars[32] = (char) (chars[21] ^ 8);
        chars[30] = (char) (chars[15] ^ 0);
        chars[22] = (char) (chars[7] ^ 9);
        chars[23] = (char) (chars[4] ^ 8);
        chars[28] = (char) (chars[21] ^ 0x1d);
        chars[6] = (char) (chars[28] ^ 0x50);
        chars[16] = (char) (chars[28] ^ 0x1c);
        chars[8] = (char) (chars[16] ^ 0xd);
        chars[17] = (char) (chars[22] ^ 0x15);
        chars[13] = (char) (chars[16] ^ 0x4c);
        chars[9] = (char) (chars[28] ^ 0x1e);
        chars[11] = (char) (chars[5] ^ 0x18);
        chars[18] = (char) (chars[32] ^ 0xc);
        chars[14] = (char) (chars[8] ^ 0xc);
        chars[20] = (char) (chars[23] ^ 0xe);
        chars[25] = (char) (chars[28] ^ 0x50);
        chars[19] = (char) (chars[9] ^ 0x43);
        chars[0] = (char) (chars[27] ^ 0x22);
        chars[26] = (char) (chars[30] ^ 0x16);
        chars[29] = (char) (chars[8] ^ 0x15);
        chars[31] = (char) (chars[25] ^ 0x52);
        chars[3] = (char) (chars[29] ^ 0x1a);
        chars[1] = (char) (chars[31] ^ 0x13);
        chars[2] = (char) (chars[8] ^ 0xf);
        chars[33] = (char) (chars[4] ^ 0x41);
        chars[12] = (char) (chars[8] ^ 4);
        chars[24] = (char) (chars[23] ^ 2);
        // Throws with the built message unless the pipeline has exactly one id; in that case the
        // stored pipeline keeps its old value.
        Checks.requireWithMessage(single, new String(chars).intern());
        char[] chars2 = new char[32];
        chars2[29] = (char) (0x90c ^ 0x97f);
        chars2[21] = (char) (chars2[29] ^ 0x1d);
        chars2[20] = (char) (chars2[29] ^ 0x1a);
        chars2[15] = (char) (chars2[21] ^ 0xb);
        chars2[22] = (char) (chars2[15] ^ 2);
        chars2[25] = (char) (chars2[29] ^ 0x16);
        chars2[24] = (char) (chars2[21] ^ 0x1c);
        chars2[12] = (char) (chars2[15] ^ 4);
        chars2[18] = (char) (chars2[25] ^ 0x16);
        chars2[8] = (char) (chars2[18] ^ 0x1b);
        chars2[26] = (char) (chars2[15] ^ 0x14);
        chars2[5] = (char) (chars2[20] ^ 0xd);
        chars2[11] = (char) (chars2[24] ^ 0x52);
        chars2[9] = (char) (chars2[24] ^ 0x13);
        chars2[14] = (char) (chars2[24] ^ 0x52);
        chars2[1] = (char) (chars2[9] ^ 0xd);
        chars2[16] = (char) (chars2[5] ^ 0x1c);
        chars2[30] = (char) (chars2[21] ^ 0x1a);
        chars2[17] = (char) (chars2[29] ^ 0x1a);
        chars2[19] = (char) (chars2[26] ^ 5);
        chars2[23] = (char) (chars2[25] ^ 0x45);
        chars2[31] = (char) (chars2[21] ^ 0x40);
        chars2[28] = (char) (chars2[5] ^ 1);
        chars2[4] = (char) (chars2[25] ^ 4);
        chars2[0] = (char) (chars2[25] ^ 0x24);
        chars2[13] = (char) (chars2[16] ^ 0x16);
        chars2[2] = (char) (chars2[13] ^ 0x1c);
        chars2[3] = (char) (chars2[0] ^ 0x24);
        chars2[27] = (char) (chars2[21] ^ 0x1b);
        chars2[6] = (char) (chars2[30] ^ 0xd);
        chars2[10] = (char) (chars2[5] ^ 0x17);
        chars2[7] = (char) (chars2[29] ^ 0x53);
        Checks.requireWithMessage(true, new String(chars2).intern());
        // Replaces any earlier pipeline, so later images are checked against this one's id.
        this.pipeline = certBase;
    }

    public CaptureOutput.Out createBinding(CaptureTarget.Channels channels) {
        // Image callbacks are routed to onImageProxy with the object cast to the camera image
        // type.
        channels.getImageEdge().setListener(obj -> onImageProxy((androidx.camera.core.j_2) obj));
        // Request callbacks replace the pipeline through onPipelineUpdate.
        channels.getRequestEdge().setListener(obj -> onPipelineUpdate((CertBase) obj));
        // Stored as well as returned, because onImageProxy reads its image sink.
        this.result = CaptureOutput.Out.create(channels.getOutputInfo());
        return this.result;
    }

    public void release() {
    }
}
