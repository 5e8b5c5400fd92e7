// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: a named way of drawing one texture.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** The emissive type that glow layers draw with. */
    public static RenderType func_228652_i_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    /** The type that a mob's base pass draws with. */
    public static RenderType entity(ResourceLocation texture) {
        return new RenderType("entity", texture);
    }

    public String getName() {
        return name;
    }

    public ResourceLocation getTexture() {
        return texture;
    }
}
