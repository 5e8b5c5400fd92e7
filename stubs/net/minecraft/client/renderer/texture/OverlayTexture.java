// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture: the packed overlay values.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** No hurt flash and no white flash: u 0, v 10. */
    public static final int field_229196_a_ = 10 << 16;
}
