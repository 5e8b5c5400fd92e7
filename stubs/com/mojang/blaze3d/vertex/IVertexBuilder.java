// Stand-in for Minecraft's com.mojang.blaze3d.vertex.IVertexBuilder: what a model part draws into.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
    void vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                float u, float v, int overlay, int light);
}
