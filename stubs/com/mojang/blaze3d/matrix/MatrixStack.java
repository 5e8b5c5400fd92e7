// Stand-in for Minecraft's com.mojang.blaze3d.matrix.MatrixStack: only passed along, it holds no matrices.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
