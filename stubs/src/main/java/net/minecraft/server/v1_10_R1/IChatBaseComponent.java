// Stand-in for Minecraft's IChatBaseComponent (v1_10_R1): a chat text, read from its JSON form.
package net.minecraft.server.v1_10_R1;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public interface IChatBaseComponent {
	String toPlainText();

	class ChatSerializer {
		/** Reads a JSON text such as {"text":"..."}; JSON is read as the YAML that it also is. */
		public static IChatBaseComponent a(String json) {
			Map<?, ?> map = new Yaml().load(json);
			String text = String.valueOf(map.get("text"));
			return () -> text;
		}
	}
}
