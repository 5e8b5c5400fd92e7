// Stand-in for Minecraft's net.minecraft.client.renderer.entity.MobRenderer: draws a mob's model, then its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.MobEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class MobRenderer<T extends MobEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements IEntityRenderer<T, M> {
    protected final M model;
    private final List<LayerRenderer<T, M>> layers = new ArrayList<>();

    /** The stand-in draws no shadow, so shadowSize goes unused. */
    public MobRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        this.model = model;
    }

    /** Adds a layer. */
    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    @Override
    public void render(T entity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
                       int packedLight) {
        // Unlike Minecraft's LivingRenderer, which derives limb swing, age, yaw and pitch from the
        // entity, transforms the stack and picks a hurt overlay, this poses with zeros and
        // partialTicks as age.
        model.func_225597_a_(entity, 0.0F, 0.0F, partialTicks, 0.0F, 0.0F);
        model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.entity(func_110775_a(entity))), packedLight,
                OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        for (LayerRenderer<T, M> layer : layers) {
            layer.func_225628_a_(matrixStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTicks, partialTicks,
                    0.0F, 0.0F);
        }
    }
}
