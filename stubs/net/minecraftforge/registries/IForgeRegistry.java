// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: entries of one kind by registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class IForgeRegistry<T> {
    private final Function<T, ResourceLocation> registryName;
    private final Map<String, T> entries = new LinkedHashMap<>();

    public IForgeRegistry(Function<T, ResourceLocation> registryName) {
        this.registryName = registryName;
    }

    @SafeVarargs
    public final void registerAll(T... values) {
        for (T value : values) {
            // A name registered twice here silently replaces the earlier entry in this stub,
            // whereas Forge's registry rejects the duplicate with an exception.
            entries.put(registryName.apply(value).toString(), value);
        }
    }

    public T getValue(ResourceLocation key) {
        return entries.get(key.toString());
    }

    public Collection<T> getValues() {
        return entries.values();
    }
}
