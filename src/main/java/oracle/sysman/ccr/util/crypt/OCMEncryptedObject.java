package oracle.sysman.ccr.util.crypt;

/**
 * Encrypted text and the name of the algorithm that encrypted it
 */
public class OCMEncryptedObject {

	private String data;
	private String alg;

	public OCMEncryptedObject(String data, String alg)
	{
		this.data = data;
		this.alg = alg;
	}

	/**
	 * getAlg is compared with these names to pick which key decrypt gets.
	 */
	public static String getAesAlg()
	{
		return "AES";
	}

	public static String getDesAlg()
	{
		return "DES";
	}

	public String getData()
	{
		return data;
	}

	public String getAlg()
	{
		return alg;
	}
}
