/*
 * Maps integer language ids to display names, and converts between ids and list positions for
 * seven languages. The constructor fills the instance map once, and getString reads it. Each of
 * the two static methods builds a small map on every call, and each is the inverse of the other,
 * so getSystemLanguagesID(getSystemLanguagesPosInList(id)) returns id for each of the seven ids.
 * All seven ids from the static tables are also keys in the instance map, so an id taken from a
 * position can be turned into a name with getString.
 */
package de.AlleVik.CorloTouch.tools;

import java.util.HashMap;
import java.util.Map;

public class Languages {
	/**
	 * Keyed by id and filled only in the constructor; nothing in this class changes it afterwards,
	 * so every instance holds an identical table.
	 */
	private Map <Integer, String>  language;
	public Languages(){
		language = new HashMap<Integer, String>();
		// Each key must be distinct, because a second put with the same key replaces the earlier
		// name without any error; check that a key is not already present before adding an entry.
		language.put(0x6162, "Abkhazian");
		language.put(0x6161, "Afar");
		language.put(0x6166, "Afrikaans");
		language.put(0x616B, "Akan");
		language.put(0x7371, "Albanian");
		language.put(0x616D, "Amharic");
		language.put(0x6172, "Arabic");
		language.put(0x616E, "Aragonese");
		language.put(0x6879, "Armenian");
		language.put(0x6173, "Assamese");
		language.put(0x6176, "Avaric");
		language.put(0x6165, "Avestan");
		language.put(0x6179, "Aymara");
		language.put(0x617A, "Azerbaijani");
		language.put(0x626D, "Bambara");
		language.put(0x6261, "Bashkir");
		language.put(0x6575, "Basque");
		language.put(0x6265, "Belarusian");
		language.put(0x626E, "Bengali");
		language.put(0x6268, "Bihari");
		language.put(0x6269, "Bislama");
		language.put(0x6273, "Bosnian");
		language.put(0x6272, "Breton");
		language.put(0x6267, "Bulgarian");
		language.put(0x6361, "Catalan");
		language.put(0x6368, "Chamorro");
		language.put(0x6365, "Chechen");
		language.put(0x6E79, "Chichewa");
		language.put(0x7A68, "Chinese");
		language.put(0x6375, "Church");
		language.put(0x6376, "Chuvash");
		language.put(0x6B77, "Cornish");
		language.put(0x636F, "Corsican");
		language.put(0x6372, "Cree");
		language.put(0x6872, "Croatian");
		language.put(0x6373, "Czech");
		language.put(0x6461, "Danish");
		language.put(0x6E6C, "Nederland");
		language.put(0x6476, "Divehi");
		language.put(0x647A, "Dzongkha");
		language.put(0x656E, "English");
		language.put(0x656F, "Esperanto");
		language.put(0x6574, "Estonian");
		language.put(0x6565, "Ewe");
		language.put(0x666F, "Faroese");
		language.put(0x666A, "Fijian");
		language.put(0x6669, "Finnish");
		language.put(0x6672, "Francais");
		language.put(0x6666, "Fulah");
		language.put(0x676C, "Galician");
		language.put(0x6C67, "Ganda");
		language.put(0x6B61, "Georgian");
		language.put(0x6465, "Deutsch");
		language.put(0x656C, "Greek");
		language.put(0x676E, "Guarani");
		language.put(0x6775, "Gujarati");
		language.put(0x6874, "Haitian");
		language.put(0x6861, "Hausa");
		// Some names appear under two keys: Hebrew here, and Indonesian and Yiddish further down.
		// A lookup with either key returns the same string, so a name does not identify a single
		// id.
		language.put(0x6865, "Hebrew");
		language.put(0x6977, "Hebrew");
		language.put(0x687A, "Herero");
		language.put(0x6869, "Hindi");
		language.put(0x686F, "Hiri Motu");
		language.put(0x6875, "Hungarian");
		language.put(0x6973, "Icelandic");
		language.put(0x696F, "Ido");
		language.put(0x6967, "Igbo");
		language.put(0x6964, "Indonesian");
		language.put(0x696E, "Indonesian");
		language.put(0x6961, "Interlingua");
		language.put(0x6965, "Interlingue");
		language.put(0x6975, "Inuktitut");
		language.put(0x696B, "Inupiaq");
		language.put(0x6761, "Irish");
		language.put(0x6974, "Italiano");
		language.put(0x6A61, "Japanese");
		language.put(0x6A76, "Javanese");
		language.put(0x6B6C, "Kalaallisut");
		language.put(0x6B6E, "Kannada");
		language.put(0x6B72, "Kanuri");
		language.put(0x6B73, "Kashmiri");
		language.put(0x6B6B, "Kazakh");
		language.put(0x6B6D, "Khmer");
		language.put(0x6B69, "Kikuyu");
		language.put(0x7277, "Kinyarwanda");
		language.put(0x6B79, "Kirghiz");
		language.put(0x726E, "Kirundi");
		language.put(0x6B76, "Komi");
		language.put(0x6B67, "Kongo");
		language.put(0x6B6F, "Korean");
		language.put(0x6B75, "Kurdish");
		language.put(0x6B6A, "Kwanyama");
		language.put(0x6C6F, "Lao");
		language.put(0x6C61, "Latin");
		language.put(0x6C76, "Latvian");
		language.put(0x6C69, "Limburgish");
		language.put(0x6C6E, "Lingala");
		language.put(0x6C74, "Lithuanian");
		language.put(0x6C75, "Luba-Katanga");
		language.put(0x6C62, "Luxembourgish");
		language.put(0x6D6B, "Macedonian");
		language.put(0x6D67, "Malagasy");
		language.put(0x6D6C, "Malayalam");
		language.put(0x6D74, "Maltese");
		language.put(0x6776, "Manx");
		language.put(0x6D69, "Maori");
		language.put(0x6D72, "Marathi");
		language.put(0x6D68, "Marshallese");
		language.put(0x6D6E, "Mongolian");
		language.put(0x6E61, "Nauru");
		language.put(0x6E76, "Navajo");
		language.put(0x6E67, "Ndonga");
		language.put(0x6E64, "North Ndebele");
		language.put(0x7365, "Northern Sami");
		language.put(0x6E6E, "Norwegian Nynorsk");
		language.put(0x6F63, "Occitan");
		language.put(0x6F6A, "Ojibwa");
		language.put(0x6F72, "Oriya");
		language.put(0x6F6D, "Oromo");
		language.put(0x6F73, "Ossetian");
		language.put(0x7069, "Pali");
		language.put(0x7061, "Panjabi");
		language.put(0x7073, "Pashto");
		language.put(0x6661, "Persian");
		language.put(0x706C, "Polish");
		language.put(0x7074, "Portuguese");
		language.put(0x7175, "Quechua");
		language.put(0x726D, "Raeto-Romance");
		language.put(0x726F, "Romanian");
		language.put(0x7275, "Russian");
		language.put(0x736D, "Samoan");
		language.put(0x7367, "Sango");
		language.put(0x7361, "Sanskrit");
		language.put(0x7363, "Sardinian");
		language.put(0x6764, "Scottish Gaelic");
		language.put(0x7372, "Serbian");
		language.put(0x7368, "Serbo-Croatian");
		language.put(0x736E, "Shona");
		language.put(0x6969, "Sichuan Yi");
		language.put(0x7364, "Sindhi");
		language.put(0x7369, "Sinhalese");
		language.put(0x736B, "Slovak");
		language.put(0x736C, "Slovenian");
		language.put(0x736F, "Somali");
		language.put(0x7374, "Sotho");
		language.put(0x6E72, "South Ndebele");
		language.put(0x6573, "Espaniol");
		language.put(0x7375, "Sudanese");
		language.put(0x7377, "Swahili");
		language.put(0x7373, "Swati");
		language.put(0x7376, "Swedish");
		language.put(0x746C, "Tagalog");
		language.put(0x7479, "Tahitian");
		language.put(0x7467, "Tajik");
		language.put(0x7461, "Tamil");
		language.put(0x7474, "Tatar");
		language.put(0x7465, "Telugu");
		language.put(0x7468, "Thai");
		language.put(0x626F, "Tibetan");
		language.put(0x7469, "Tigrinya");
		language.put(0x746F, "Tonga");
		language.put(0x7473, "Tsonga");
		language.put(0x746E, "Tswana");
		language.put(0x7472, "Turkish");
		language.put(0x746B, "Turkmen");
		language.put(0x7477, "Twi");
		language.put(0x7567, "Uighur");
		language.put(0x756B, "Ukrainian");
		language.put(0x7572, "Urdu");
		language.put(0x757A, "Uzbek");
		language.put(0x7665, "Venda");
		language.put(0x7669, "Vietnamese");
		language.put(0x766F, "Volapük");
		language.put(0x7761, "Walloon");
		language.put(0x6379, "Welsh");
		language.put(0x6679, "Western Frisian");
		language.put(0x776F, "Wolof");
		language.put(0x7868, "Xhosa");
		language.put(0x6A69, "Yiddish");
		language.put(0x7969, "Yiddish");
		language.put(0x796F, "Yoruba");
		language.put(0x7A61, "Zhuang");
		language.put(0x7A75, "Zulu");
	}
	
	/**
	 * Returns the zero-based position of one of the seven ids, from 0 for 0x6465 up to 6 for
	 * 0x6672. For any other id get returns null, and unboxing that null into the int return value
	 * throws NullPointerException, so callers must pass one of the seven ids.
	 */
	public static int getSystemLanguagesPosInList(int languageId){
		Map <Integer, Integer>  mainLanguages = new HashMap<Integer, Integer>();
		mainLanguages.put(0x6465,0);//deutsch 
		mainLanguages.put(0x6974,1);//italienisch
		mainLanguages.put(0x706C,2);//polnisch
		mainLanguages.put(0x6573,3);//spanisch
		mainLanguages.put(0x6E6C,4);//niederländisch
		mainLanguages.put(0x656E,5);//englisch
		mainLanguages.put(0x6672,6);//französisch
		return mainLanguages.get(languageId);
	}
	
	/**
	 * Inverse of getSystemLanguagesPosInList: position 3 gives 0x6573, and passing that id back
	 * gives 3 again. Only positions 0 to 6 are valid; any other position throws
	 * NullPointerException the same way when the null result is unboxed.
	 */
	public static int getSystemLanguagesID(int position){
		Map <Integer, Integer>  mainLanguages = new HashMap<Integer, Integer>();
		mainLanguages.put(0,0x6465);//deutsch 
		mainLanguages.put(1,0x6974);//italienisch
		mainLanguages.put(2,0x706C);//polnisch
		mainLanguages.put(3,0x6573);//spanisch
		mainLanguages.put(4,0x6E6C);//niederländisch
		mainLanguages.put(5,0x656E);//englisch
		mainLanguages.put(6, 0x6672);//französisch
		return mainLanguages.get(position);
	}
	
	/**
	 * Returns null for an id missing from the table, whereas the static lookups throw, so callers
	 * must handle a null name.
	 */
	public String getString(int id){
		return language.get(id);
	}
	

}
