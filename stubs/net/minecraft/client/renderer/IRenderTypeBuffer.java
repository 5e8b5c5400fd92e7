// Stand-in for Minecraft's net.minecraft.client.renderer.IRenderTypeBuffer: hands out a builder for each render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    /** A buffer that records each pass drawn into it, in order. */
    class Impl implements IRenderTypeBuffer {
        public final List<Pass> passes = new ArrayList<>();

        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            Pass pass = new Pass(type);
            passes.add(pass);
            return pass;
        }
    }

    /** One pass: its render type, and the vertices, lights and overlays drawn in it. */
    class Pass implements IVertexBuilder {
        public final RenderType type;
        /** Each vertex as x, y, z, red, green, blue, alpha, u, v. */
        public final List<float[]> vertices = new ArrayList<>();
        public final Set<Integer> lights = new TreeSet<>();
        public final Set<Integer> overlays = new TreeSet<>();

        Pass(RenderType type) {
            this.type = type;
        }

        @Override
        public void vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                           float u, float v, int overlay, int light) {
            vertices.add(new float[] {x, y, z, red, green, blue, alpha, u, v});
            overlays.add(overlay);
            lights.add(light);
        }
    }
}
