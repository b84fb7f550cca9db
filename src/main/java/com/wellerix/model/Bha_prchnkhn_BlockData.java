package com.wellerix.model;

/**
 * One blocked number as stored in the block table, or a bare phone number read from the contacts.
 */
public class Bha_prchnkhn_BlockData {

	int blockId;
	String blockName;
	String blockPhoneNo;

	public Bha_prchnkhn_BlockData(int blockId, String blockName, String blockPhoneNo) {
		this.blockId = blockId;
		this.blockName = blockName;
		this.blockPhoneNo = blockPhoneNo;
	}

	public Bha_prchnkhn_BlockData(String blockPhoneNo) {
		this.blockPhoneNo = blockPhoneNo;
	}

	public int getBlockId() {
		return blockId;
	}

	public String getBlockName() {
		return blockName;
	}

	public String getBlockPhoneNo() {
		return blockPhoneNo;
	}
}
