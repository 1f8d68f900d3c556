/*
 * Keeps player progress in memory and persists it as one record in the RMS store named by
 * recordStoreName. save serialises the fields with DataOutputStream and replaces the stored
 * record. load reads the first record back in the same field order and applies the stored
 * language, and reset zeroes the data and then saves. Both save and load reuse the indexInternal
 * field as their loop counter and swallow every exception, so a failed load can leave the fields
 * partly updated without notice.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import galvivo.EXLGalviVo;

public final class SkillsRecord {

	private EXLGalviVo coach;
	
	private RecordStore rs;
	private String recordStoreName;
	/**
	 * True until a stored record is read; save always writes false here, so loading any saved
	 * record clears it.
	 */
	public boolean firstRun;
	/**
	 * -1 means no record is known yet; load and save set it to the id of the record.
	 */
	private int recordId;
	private int indexInternal;
	public int[] progress;
	/**
	 * Number of used entries in mathsHistory, logicHistory, memoryHistory and visualHistory; it
	 * must stay within 0..5, the length of those arrays.
	 */
	public int savedCount;
	public int[] mathsHistory;
	public int[] logicHistory;
	public int[] memoryHistory;
	public int[] visualHistory;
	public int[] lastTestScores;
	public int[] bestTestScores;
	
	public SkillsRecord(EXLGalviVo coach) {
		recordStoreName = "NCRcd3";
		firstRun = true;
		recordId = -1;
		
		progress = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		mathsHistory = new int[] { 0, 0, 0, 0, 0 };
		logicHistory = new int[] { 0, 0, 0, 0, 0 };
		memoryHistory = new int[] { 0, 0, 0, 0, 0 };
		visualHistory = new int[] { 0, 0, 0, 0, 0 };
		lastTestScores = new int[] { 0, 0, 0, 0 };
		bestTestScores = new int[] { 0, 0, 0, 0 };
			
		this.coach = coach;
	}
	
	public final void save() {
		ByteArrayOutputStream boutput = new ByteArrayOutputStream();
		DataOutputStream doutput = new DataOutputStream(boutput);
		
		try {
			rs = RecordStore.openRecordStore(recordStoreName, true);
			
			// Record layout: a boolean, the language, 12 progress ints, savedCount, savedCount
			// groups of four ints, then four last and best test score pairs; load must read them in
			// exactly this order.
			doutput.writeBoolean(false);
			doutput.writeInt(coach.language);
						
			for (indexInternal = 0; indexInternal < 12; indexInternal++)
				doutput.writeInt(progress[indexInternal]);
		
			doutput.writeInt(savedCount);
			for (indexInternal = 0; indexInternal < savedCount; indexInternal++) {
				doutput.writeInt(mathsHistory[indexInternal]);
				doutput.writeInt(logicHistory[indexInternal]);
				doutput.writeInt(memoryHistory[indexInternal]);
				doutput.writeInt(visualHistory[indexInternal]);
			}
						
			for (indexInternal = 0; indexInternal < 4; indexInternal++) {
				doutput.writeInt(lastTestScores[indexInternal]);
				doutput.writeInt(bestTestScores[indexInternal]);
			}
			
			byte[] raw = boutput.toByteArray();
			// With no known record a new one is added; otherwise the old one is deleted and added
			// again, and recordId takes the new id.
			if (recordId == -1) {
				try {
					recordId = rs.addRecord(raw, 0, raw.length);
				} catch (Exception e) { }
			} else {
				rs.deleteRecord(recordId);
				recordId = rs.addRecord(raw, 0, raw.length);
			}
			
			doutput.close();
			rs.closeRecordStore();
		} catch (Exception e) { }
	}
	
	public final void load() {
		try {
			rs = RecordStore.openRecordStore(recordStoreName, true);
			RecordEnumeration re;
			// Only the first enumerated record is read; an empty store leaves every field at its
			// current value.
			if ((re = rs.enumerateRecords(null, null, false)) != null)
				if (re.hasNextElement()) {
					recordId = re.nextRecordId();
					byte[] raw = rs.getRecord(recordId);
				
					ByteArrayInputStream bin = new ByteArrayInputStream(raw);
					DataInputStream din = new DataInputStream(bin);
					firstRun = din.readBoolean();
					coach.language = din.readInt();
					
					for (indexInternal = 0; indexInternal < 12; indexInternal++)
						progress[indexInternal] = din.readInt();
				
					savedCount = din.readInt();
					for (indexInternal = 0; indexInternal < savedCount; indexInternal++) {
						mathsHistory[indexInternal] = din.readInt();
						logicHistory[indexInternal] = din.readInt();
						memoryHistory[indexInternal] = din.readInt();
						visualHistory[indexInternal] = din.readInt();
					}
					
					for (indexInternal = 0; indexInternal < 4; indexInternal++) {
						lastTestScores[indexInternal] = din.readInt();
						bestTestScores[indexInternal] = din.readInt();
					}
						
					din.close();
				}
		
			// Runs even when no record exists, and then applies the current coach.language.
			Translations.setLanguage(coach.language);
		} catch (Exception e) { }
		finally {
			try {
				// Closes the store in every case; a failure while closing is ignored.
				rs.closeRecordStore();
			} catch (Exception e) { }
		}
		
	}
	
	public final void reset() {
		for (indexInternal = 0; indexInternal < 12; indexInternal++)
			progress[indexInternal] = 0;
		
		// With savedCount at zero, save writes no per-entry groups.
		savedCount = 0;
		for (indexInternal = 0; indexInternal < savedCount; indexInternal++) {
			mathsHistory[indexInternal] = 0;
			logicHistory[indexInternal] = 0;
			memoryHistory[indexInternal] = 0;
			visualHistory[indexInternal] = 0;
		}
		
		for (indexInternal = 0; indexInternal < 4; indexInternal++) {
			lastTestScores[indexInternal] = 0;
			bestTestScores[indexInternal] = 0;
		}
		
		save();
	}
}
