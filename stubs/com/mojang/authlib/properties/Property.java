// Stand-in for Mojang's authlib: a named profile property, such as a skull's textures.
package com.mojang.authlib.properties;

public class Property {

	private final String name;
	private final String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() { return name + "=" + value; }
}
