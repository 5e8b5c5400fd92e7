// Stand-in for Minecraft's net.minecraft.client.renderer.model.ModelRenderer: a model part, its boxes and its children.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.entity.model.EntityModel;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    private final EntityModel<?> model;
    /** Each box as its two corners, then the u and v of its texture area's two ends. */
    private final List<float[]> boxes = new ArrayList<>();
    private final List<ModelRenderer> children = new ArrayList<>();
    public float pivotX;
    public float pivotY;
    public float pivotZ;
    /** Angles about x, y and z, in radians. */
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    /** Mirror flag, read by each box as it is added. */
    public boolean field_78809_i;

    public ModelRenderer(EntityModel<?> model) {
        this.model = model;
    }

    /** Sets the pivot. */
    public void func_78793_a(float x, float y, float z) {
        pivotX = x;
        pivotY = y;
        pivotZ = z;
    }

    /** Adds a child part. */
    public void func_78792_a(ModelRenderer child) {
        children.add(child);
    }

    /** Adds a box, textured from the area its faces unfold to at texU, texV. */
    public ModelRenderer func_217178_a(String name, float x, float y, float z, int dx, int dy, int dz, float delta,
                                       int texU, int texV) {
        float u1 = (float) texU / model.field_78090_t;
        float u2 = (float) (texU + 2 * (dx + dz)) / model.field_78090_t;
        float v1 = (float) texV / model.field_78089_u;
        float v2 = (float) (texV + dz + dy) / model.field_78089_u;
        boxes.add(new float[] {x - delta, y - delta, z - delta, x + dx + delta, y + dy + delta, z + dz + delta,
                field_78809_i ? u2 : u1, v1, field_78809_i ? u1 : u2, v2});
        return this;
    }

    /** Draws the 8 corners of each box of this part, then its children. */
    public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        // Unlike Minecraft, which draws 24 vertices per box, 4 per face, moved by pivot, angles
        // and matrixStack, this ignores all three.
        for (float[] box : boxes) {
            for (int corner = 0; corner < 8; corner++) {
                int x = corner & 1, y = corner >> 1 & 1, z = corner >> 2;
                buffer.vertex(box[3 * x], box[1 + 3 * y], box[2 + 3 * z], red, green, blue, alpha,
                        box[6 + 2 * x], box[7 + 2 * y], packedOverlay, packedLight);
            }
        }
        for (ModelRenderer child : children) {
            child.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
