package com.valdanix.das.common.packet;

/**
 * <p>
 * Packet interface.
 * </p>
 */
public interface BeePacket {

	/**
	 * <P>
	 * Pack packet data to byte stream.
	 * </P>
	 * 
	 * @return byte stream with packet data.
	 */
	public byte[] pack();

	/**
	 * <p>
	 * Un-pack data from a byte stream.
	 * </p>
	 * 
	 * @param inPacketStream
	 *            byte stream.
	 */
	public void unpack(byte[] inPacketStream);

	/**
	 * <p>
	 * get the identification of one specified packet.
	 * </p>
	 * 
	 * @return string values with the identification of the packet.
	 */
	public String getPacketId();
}
