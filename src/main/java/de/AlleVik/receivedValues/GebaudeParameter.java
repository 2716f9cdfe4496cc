/*
 * Serializable holder for an SSID, DNS text, position and active flag, with DNS preset.
 */
package de.AlleVik.receivedValues;

import java.io.Serializable;

public class GebaudeParameter implements Serializable
{
	public String SSID;
	public String DNS;
	public int position;
	public boolean isActive;

	public GebaudeParameter()
	{
		this.DNS = "long Click";
	}
}
