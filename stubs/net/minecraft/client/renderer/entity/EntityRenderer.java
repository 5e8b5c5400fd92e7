// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    /** The stand-in's renderers need nothing of the manager that builds them. */
    protected EntityRenderer(EntityRendererManager manager) {
    }

    /** The entity's texture. */
    public abstract ResourceLocation func_110775_a(T entity);

    public abstract void render(T entity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
                                int packedLight);
}
