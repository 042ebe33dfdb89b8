// Stand-in for the game's Registries (class_7923): the item registry, backed by maps, whose default is minecraft:air.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    public static final DefaultedRegistry<class_1792> field_41178 = new DefaultedRegistry<>(class_2960.method_60654("air"), class_1792.AIR);

    public static class DefaultedRegistry<T> {
        private final Map<class_2960, T> byId = new HashMap<>();
        private final Map<T, class_2960> ids = new HashMap<>();
        private final class_2960 defaultId;

        DefaultedRegistry(class_2960 defaultId, T defaultValue) { this.defaultId = defaultId; register(defaultId, defaultValue); }

        /**
         * A repeated id replaces its value here; the game's registries reject duplicate ids.
         */
        public T register(class_2960 id, T value) { byId.put(id, value); ids.put(value, id); return value; }

        public class_2960 method_10221(T value) { return ids.getOrDefault(value, defaultId); }

        public T method_63535(class_2960 id) { return byId.getOrDefault(id, byId.get(defaultId)); }
    }
}
