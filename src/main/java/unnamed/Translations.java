/*
 * Supplies every piece of on-screen text for five languages from fixed literal tables. It switches
 * among them by pointing one shared static field at the table for a chosen language number.
 * Nothing is loaded or built at run time: each table is created when the class initialises, and
 * setLanguage copies only an array reference. The two public name arrays give menu labels in the
 * same language order that setLanguage accepts. All state is static, so one language is current
 * for the whole program at any moment.
 */
package unnamed;

/**
 * Holds every UI text in five languages. The public arrays are indexed by language number, and the
 * private tables are indexed by text id. The private tables are parallel: entry N in each one is
 * the same message in a different language. Callers read Translations.strings[N], so a text id only works
 * if every table keeps the same order and the same count.
 */
public final class Translations {
	/**
	 * Position i labels the table that setLanguage(i) selects. Positions 0 to 3 match the four
	 * explicit branches, and 4 reaches the final else branch, which picks Italian, so passing a
	 * position from this array straight to setLanguage picks the language it names. Labels such as
	 * ESPAÑOL contain accented capitals, so the source must be compiled with the encoding it was
	 * saved in or those letters change. The final modifier fixes only the array reference; because
	 * the field is public, any code can still reassign its elements.
	 */
	public static final String [] languageNames = { "ENGLISH", "FRANCAIS", "ESPAÑOL", "DEUTSH", "ITALIANO" };
	/**
	 * Uses the same order as languageNames, so index k here, index k there and setLanguage(k) must
	 * all mean the same language. These are stored literals, not lower-cased at run time from the
	 * other array; the upper-case French label is written without a cedilla while this one has it,
	 * so the two spellings can differ. Adding a language means a new entry here, a new entry in
	 * languageNames, a new table and a new branch in setLanguage, all at the same position.
	 * Without the new branch, the else branch keeps treating the new number as Italian.
	 */
	public static final String [] languageNamesLowercase = { 
		"english", "français", "español", "deutsh", "italiano"
	};
	
	// Texts of the current language; every table uses the same indices
	public static String [] strings;
	
	/**
	 * Serves as the reference for text ids, in this order: button captions and main-menu headings;
	 * activity names, category names and in-game controls; each activity's prompts followed by its
	 * help paragraph; then progress, options and pause labels, the long help text, four groups of
	 * four performance comments, result labels, progress comments, short units, the about text,
	 * test-average comments and one closing label. Entries that look alike are still separate ids.
	 * CHOOSE THE appears at three positions, and removing a repeat would move every later text
	 * down by one.
	 */
	private static String[] englishStrings = { 
		"Skip",
		"Confirm",
		"Back",
		"Start",
		"Quit",
		"CHOOSE",
		"YOUR LANGUAGE",
		"TEST",
		"TRAINING",
		"PROGRESS",
		"OPTIONS",
		"HELP",
		"ABOUT",
		"QUIT",
		"CALCULATION",
		"AT THE MARKET",
		"THE BILL",
		"CARDS",
		"SCALES",
		"SHAPES",
		"SECRET CODE",
		"MY SHOPPING",
		"CALORIES",
		"SHEEP",
		"ORIENTATION",
		"COUNT",
		"Link 4 activities to achieve the best score. " +
		"Be quick and play smart. Go!",
		
		"This activity is completed. Click Next to proceed to the next activity.",
		"Congratulations! This test is now completed. Click Next to view your results.",
		
		"MATHS",
		"LOGIC",
		"MEMORY",
		"VISUAL",

		"Menu",
		"Play again",
		"Continue",
		"PRESS NEXT",
		"SKIP THE QUESTION,",
		"Quit?",
		"no",
		"yes",
		
		"ENABLE SOUND?",
		"?:",
		"MEMORISE THE CODE:",
		"ENTER THE CODE:", 
		"You must memorise a sequence of numbers. Once you have done this, click Next. " +
		"You must then enter these numbers using your keypad.",
		"MEMORISE THIS LIST:",
		"WHICH ITEM IS NEW?",
		"WHICH ITEMS ARE NEW?",
		"NEW",
		"BANANAS",
		"TOMATOES",
		"CHOCOLATE",
		"COMB",
		"BLEACH",
		"PASTA",
		"RICE",
		"SPICES",
		"MEAT",
		"FISH",
		"DEODORANT",
		"TOOTHPASTE",
		"POTATOES",
		"COLD MEATS",
		"DRINKS",
		"FROZEN FOOD",
		"ICE CREAM",
		"WATER",
		"SALAD",
		"BISCUITS",
		"APERITIF",
		"COFFEE",
		"SOAP",
		"SOCKS",
		"SHAMPOO",
		"BRUSH",
		"VEGETABLES",
		"CHEESE",
		"SUGAR",
		"BREAD",
		"Here is a shopping list. Memorise all the items on it. " + 
		"Once you have done this, click Next. You must then find the new items " +
		"that have been added to the new list.",
		"MEMORISE THE CALORIES:",
		"ANSWER:",
		"Here is a list of products with their particular calorific value. " +
		"Memorise them. Once you have done this, click Next. Then find " +
		"which product relates to the calorific value shown. To answer, press " +
		"the key (1, 2 or 3) that corresponds to the correct answer.",
		"CHOOSE THE",
		"CORRECT CARD:",
		"There is one card missing to complete the sequence. " +
		"Find it. To answer, press the key (1, 2 or 3) that corresponds to the correct answer.",
		"CHOOSE THE",
		"HEAVIEST PRODUCT:",
		"Using the on-screen scales to help you, indicate the heaviest product. " +
		"To answer, press the key (1, 2 or 3) that corresponds to the correct answer.",
		"CHOOSE THE",
		"CORRECT OBJECT:",
		"There is one shape missing to complete the sequence. " +
		"You must find it. To answer, press the key (1, 2 or 3) that corresponds to the correct answer.",
		"ENTER THE",
		"CORRECT NUMBER:",
		"Complete the equations shown by entering the missing numbers using the phone keypad.",
		"YOU BUY:",
		"ENTER THE AMOUNT",
		"TO PAY:",
		"As in the market, you are shown the price per kilo of the " +
		"different products. Depending on the quantity you buy, indicate " +
		"the price you have to pay. Enter the amount on your keypad.",
		"ENTER THE CHANGE",
		"TO GIVE BACK:",
		"ADDITION",
		"Calculate how much change the person serving will give you, " +
		"depending on the amount you gave him. Enter the amount on your keypad.",
		"INDICATE THE COLOUR OF THE",
		"LARGEST NUMBER OF SHEEP:",
		"Different coloured sheep are placed in a field. You must indicate " +
		"the colour of the largest number of sheep. To answer, press the " +
		"key (1, 2 or 3) that corresponds to the correct answer.",
		"SHOW YOUR",
		"DESTINATION POINT:",
		"YOU ARE HERE",
		"THE ROUTE:",
		"The red cross marks your starting position on the map. By following " +
		"the directions you are given from left to right, find where your destination point." +
		" To answer, press the key (1, 2 or 3) that corresponds to the correct answer.",
		"ENTER THE",
		"NUMBER OF FOOD ITEMS:",
		"You are given a group of products. Count how many times the product " +
		"requested is shown. Enter the number on your keypad.",
		
		"LAST TEST",
		"You have an average of ",
		"pts",
		
		"YOUR TEST RESULTS",
		"The last 5 tests",
		"5 last tests/category",
		
		"Maths",
		"Logic",
		"Memory",
		"Visual",
		
		"Your top scores",
		"in training",
		
		"LANGUAGE:",
		"SOUND:",
		"RESET TO ZERO",
		
		"Result",
		"Next",
		"Pause",
		"Resume",
		"Start again",
		"Help",
		"Back to menu",
		
		"Hello and welcome to Neuro Coach! &&To learn about the game and start training, " +
		"go to the TRAINING section which contains the 4 categories: Maths - Logic - Visual - Memory." +
		" Each category comprises 3 activities. " +
		"&&A correct answer for each activity will earn you 20 points. The quicker you answer, the more points you will score!" +
		" But be careful; each error will cost you 15 points... &&Be responsive and attentive!" +
		" &&Ready? Evaluate your cerebral skills by attempting the TESTS. The tests comprise 4 activities chosen at random in each of the categories." +
		" &&At the end of an activity or a test, view all your results in the PROGRESS section." +
		" Neuro Coach is easy to use, but you can access help in each of the activities by pressing the OPTIONS button.",
		
		"Too few answers and too many errors to achieve a good score. You must train!", 
		"You are fairly quick, but are still making too many mistakes. Maintain your concentration!",
		"You have potential, but your results are too poor currently. Keep trying.",
		"You are just up to the average. Speed and concentration are the keys to success.",
		
		"Very few errors, but you are playing too cautiously. Speed up the pace!", 
		"Good, but you must improve your speed. Be more responsive.",
		"Good performance. You are on the path to excellence, so keep going!",
		"Almost faultless, but you are playing too slowly.",
		
		"Very few errors, well done! Now play at a faster pace!", 
		"Nearly perfect; just improve your efficiency! You must reduce your response time!",
		"You are really very clever. Quick, efficient and almost faultless. Excellent!",
		"Faultless; that's good, but you must play much more quickly.",
		
		"No errors, but you have to link the questions much more quickly!", 
		"Perfect; but you could still do better. Are you capable?",
		"You are really very intelligent. What can I say; it's practically perfect at this level.",
		"I bow to you; you are a genius.",
		
		"Play again?",
		"Back to menu?",
		"Reset to zero?",
		"Time:",
		"No. of Answers:",
		"Correct answers:",
		"% correct answers:",
		"Total score:",
		
		"The overview of your results in the last 5 tests for the activity ",
		"The overview of your results in the last 5 tests for all the activities.",
		
		"Not good for a first test! Lucky for you that this game exists!",
		"Well, could do better! Have you thought about doing some training?!",
		"Not bad! You have made a good start!",
		"Congratulations! A very nice score for a first try! Keep it up!",
		"Your brain appears to be in good shape! Try another test to confirm it!",
		"You are making progress, keep it up!",
		"Encouraging results; carry on!",
		"Your performances are improving. Persevere; training pays off!",
		"Lower than normal! You are not on top form today!",
		
		"C.",
		"Do some training before starting a test.",
		"s.",
		"%",
		"p",
		"Last test",
		"Your progress",
		"In training",
		"Time",
		"No. of Answers",
		"Correct Ans.",
		"% Correct Ans.",
		"Total score",
		"PRESS NEXT.",
		"TO ANSWER.",
		
		"No test attempted.",
		
		"Sst GALVIVO&Version 1.0&All rights reserved&© Sample Studio 2007&&support@studio.example&www.studio.example",
		
		"A terrible result! Lucky for you this game exists!",
		"Your average is too low! You must go back to the training section!",
		"If you are quicker and concentrate more, you will improve all your test results!",
		"Your results are OK, but with a little effort you will achieve the average!",
		"Your overall results are approaching average; it's encouraging, so keep it up!",
		"You are better at some activities than others! Train the activities that need improving!",
		"Continue working on your weak points and try the test again! You will see an improvement.",
		"Congratulations! At this level you need only play more quickly.",
		"You have almost achieved perfection! Be careful not to make to many errors!",
		"At this level, it's nearly perfect. You are very gifted!",
		"I bow to you; you are a genius! In this test at least! ", 
		
		"MORE GAMES"
	};
	
	/**
	 * Literals joined with + form a single entry, so the line breaks inside the long help
	 * paragraphs add no positions; only commas do. Swapping a comma for a + merges two ids. If
	 * index 0 were written "Passer" + "Valider", index 0 would read PasserValider and Retour would
	 * move from index 2 to index 1. Every later French text would then answer to the wrong id
	 * while the other tables stayed put. Blank lines between groups are layout only and carry no
	 * position.
	 */
	private static String[] frenchStrings = {
		"Passer",
		"Valider",
		"Retour",
		"Démarrer",
		"Quitter",
		
		"CHOISISSEZ",
		"VOTRE LANGUE",
		"TEST",
		"ENTRAINEMENT",
		
		"SUIVI",
		"OPTION",
		"AIDE",
		"A PROPOS",
		"QUITTER",
		
		"CALCUL",
		"AU MARCHE",
		"AU RESTO",
		"CARTES",
		"BALANCES",
		"FORMES",
		"CODE SECRET",
		"MES COURSES",
		"CALORIES",
		"MOUTONS",
		"ORIENTATION",
		"COMPTE",
		"Enchaînez 4 activités pour réaliser le meilleur score. " +
		"Soyez rapide et jouez malin. C'est parti!",
		
		"Cette activité est terminée. Cliquez sur Suivant pour passer à la prochaine activité.",
		"Félicitation! Ce test est maintenant terminé. Cliquez sur suivant pour voir vos résultats.",
		
		"MATH",
		"LOGIQUE",
		"MEMOIRE",
		"VISUEL",
		
		"Menu",
		"Rejouer",
		"Continuer",
		"APPUYER SUR SUIVANT",
		"PASSER LA QUESTION,",
		"Quitter?",
		"non",
		"oui",
		
		"ACTIVER LE SON?",
		"?:",
		
		"MEMORISEZ CE CODE:",
		"SAISISSEZ LE CODE:",
		
		"Vous devez mémoriser une série de chiffre. Dès que vous l'avez en tête, " +
		"cliquez sur Suivant. Vous devez alors saisir ces chiffres à l'aide de votre clavier.",
		
		"MEMORISEZ CETTE LISTE:",
		"QUEL EST L'INTRUS?",
		"QUELS SONT LES INTRUS?",
		"INTRUS",
		"BANANES", 
		"TOMATES",
		"CHOCOLAT",
		"PEIGNE", 
		"JAVEL",
		"PATES",
		"RIZ",
		"EPICES",
		"VIANDE",
		"POISSON",
		"DEODORANT",
		"DENTIFRICE", 
		"PATATES",
		"CHARCUTERIE",
		"BOISSONS",
		"SURGELES",
		"GLACE",
		"EAU",
		"SALADE",
		"BISCUITS",
		"APERITIF",
		"CAFE",
		"SAVON", 
		"CHAUSSETTES",
		"SHAMPOOING",
		"BROSSE",
		"LEGUMES",
		"FROMAGE",
		"SUCRE",
		"PAIN",
		
		"Voici une liste de courses. Mémorisez-en tous les éléments. " +
		"Dès que les avez en tête, cliquez sur Suivant. Vous devez ensuite " +
		"retrouver le ou les intrus glissés dans la nouvelle liste.",
		
		"MEMORISEZ LES CALORIES:",
		"REPONDEZ:",
		"Voici une liste de produits associés à leur valeur calorique. " +
		"Mémorisez-les. Dès que vous les avez en tête, cliquez sur Suivant. " + 
		"Retrouvez ensuite à quel produit correspond la valeur calorique réelle " +
		"affichée. Pour répondre, tapez sur la touche (1, 2 ou 3) correspondant à la bonne réponse.",
		
		"CHOISISSEZ LA",
		"BONNE CARTE:",
		"Il ne manque qu'une carte pour compléter la série. " +
		"Retrouvez-la. " +
		"Pour répondre, tapez sur la touche (1, 2 ou 3) correspondant à la bonne réponse.",
		
		"CHOISISSEZ LE PRODUIT",
		"LE PLUS LOURD:",
		"En vous aidant des balances placées à l'écran, déterminez le produit le plus lourd. " +
		"Pour répondre, tapez sur la touche (1, 2 ou 3) correspondant à la bonne réponse.",
		
		"CHOISISSEZ LE",
		"BON OBJET:",
		"Il ne manque qu'une forme pour compléter la série. A vous de la retrouver." +
		" Pour répondre, tapez sur la touche (1, 2 ou 3) correspondant à la bonne réponse.",
		
		"SAISISSEZ LE",
		"BON NOMBRE:",
		"Complétez les équations proposées en saisissant les chiffres manquant à l'aide du clavier du téléphone.",
		
		"VOUS ACHETEZ:",
		"SAISISSEZ LE MONTANT",
		"A PAYER:",
		"Comme au marché, le prix au kilo de différents produits vous est présenté. " +
		"En fonction de la quantité que vous achetez, déterminez le prix à payer. " +
		"Saisissez le montant sur votre clavier.",
		
		"SAISISSEZ LA MONNAIE",
		"A RENDRE:",
		"ADDITION",
		"Trouvez combien va vous rendre le serveur en fonction de la somme que vous lui avez donnée. " +
		"Saisissez le montant sur votre clavier.",
		"INDIQUEZ LA COULEUR DES",
		"MOUTONS LES PLUS NOMBREUX:",
		"Des moutons de couleurs sont placés dans un pré. A vous de déterminer la couleur" +
		" des moutons les plus nombreux. Pour répondre, tapez sur la touche (1, 2 ou 3) " +
		"correspondant à la bonne réponse.",
		
		"DESIGNEZ VOTRE",
		"POINT D'ARRIVEE:",
		"VOUS ETES ICI",
		"LE TRAJET:",
		"La croix rouge indique votre position initiale sur le plan. " +
		"En suivant les directions données de gauche à droite, déterminez " +
		"l'endroit où vous arriverez. Pour répondre, tapez sur la touche " +
		"(1, 2 ou 3) correspondant à la bonne réponse.",
		
		"SAISISSEZ LE",
		"NOMBRE D'ALIMENTS:",
		"Un ensemble de produits vous est proposé. Comptez combien de fois " +
		"le produit demandé est représenté. " + 
		"Saisissez le nombre sur votre clavier.",
		
		"DERNIER TEST",
		"Votre moyenne est de ",
		"pts",
		
		"VOS RESULTATS AUX TESTS",
		"Les 5 derniers tests",
		"5 derniers tests/catégorie",
		
		"Math",
		"Logique",
		"Mémoire",
		"Visuel",
		
		"Vos meilleurs scores",
		"à l'entrainement",
		
		"LANGUE:",
		"SON:",
		"REMISE A ZERO",
		"Résultat",
		
		"Suivant",
		"Pause",
		"Reprendre",
		"Recommencer",
		"Aide",
		"Retour au menu",
		
		"Bonjour et bienvenue dans Neuro Coach ! &&Pour découvrir le jeu et vous entraîner, " + 
		"allez dans la rubrique ENTRAINEMENT qui regroupe les 4 catégories: Maths - Logique " +
		"- Visuel - Mémoire. Chaque catégorie comprend 3 activités. &&Pour chaque activité, " + 
		"une bonne réponse vous rapporte 20 points. Plus vous répondez rapidement et plus vous " +
		"marquez de points! Mais attention chaque erreur vous coûtera 15 points... &&Soyez réactif(ve) et attentif(ve)." +
		" &&Prêt(e), mesurez votre forme cérébrale en participant aux TESTS. Les tests comportent 4 activités tirées au hasard dans chacune des catégories. " +
		"&&A la fin d'une activité ou d'un test, visualisez tous vos résultats dans la rubrique SUIVI. " +
		"Neuro Coach est intuitif mais vous pouvez consulter l'aide dans chacune des activités en appuyant sur la touche OPTIONS.",
		
		"Trop peu de réponses et trop d'erreurs pour faire un bon score. Entraînez-vous!",
		"Vous êtes plutôt rapide mais vous faites encore trop d'erreurs. Restez concentré(e)!",
		"Du potentiel mais pour l'instant c'est trop faible. Persévérez.",
		"Juste la moyenne. Rapidité et attention sont les clés du succès.",
		
		"Très peu d'erreurs mais vous jouez trop prudemment. Accélérez le rythme!",
		"Bien, mais vous devez progresser en rapidité. Soyez plus réactif(ve).",
		"Bonne performance. Vous êtes sur la voie de l'excellence, continuez comme ça!",
		"Presque sans fautes, mais vous jouez beaucoup trop lentement.",
		
		"Très peu d'erreurs, bravo. Jouez en accélérant le rythme désormais!",
		"Proche de la perfection, reste à améliorer votre efficacité! Votre temps de réponse doit diminuer!",
		"Vous êtes vraiment très doué. Rapide et efficace, quasiment sans faute. C'est excellent!",
		"Sans faute c'est bien mais il faut jouer beaucoup plus rapidement.",
		
		"Pas de faute, mais il faut enchaîner beaucoup plus rapidement les questions!",
		"C'est parfait. Mais il y a mieux. En êtes-vous capable?",
		"Vous êtes vraiment très doué(e). Je n'ai rien à dire, c'est presque parfait à ce niveau.",
		"Je m'incline, vous êtes un génie.",
		
		"Rejouez?",
		"Retour menu?",
		"Remise à zéro?",
		"Durée:",
		"Nb. Réponses:",
		"Bonnes réponses:",
		"% bonnes réponses:",
		"Score total:",
		
		"L'évolution de vos résultats sur les 5 derniers tests pour l'activité ",
		"L'évolution de vos résultats sur les 5 derniers tests pour l'ensemble des activités.",
		
		"Pas terrible comme premier test! Heuresement que ce jeu existe!",
		"Bof! Peut mieux faire! Avez-vous pensé à vous entraîner?!",
		"Pas mal! Pour un début vous démarrez bien!",
		"Félicitation! Très joli score pour une première! Continuez!",
		"Votre cerveau semble en forme! Essayez un autre test pour confirmer!",
		"En progrès, continuez comme ça!",
		"Résultats encourageant continuez!",
		"Vos performances s'améliorent, persévérez, l'entrainement paie!",
		"En baisse! Vous n'êtes pas très en forme aujourd'hui!",
		
		"C.",
		"Entraînez-vous bien avant de lancer un test.",
		"s.",
		"%",
		"p",
		"Dernier test",
		"Votre suivi",
		"A l'entrainement",
		"Temps",
		"Nb. Réponses",
		"Nb. Bonnes Rép.",
		"% Bonnes Rép.",
		"Score total",
		"PRESSER SUR SUIVANT.",
		"POUR REPONDRE.",
		
		"Aucun test effectué.",
		
		"Sst GALVIVO&Version 1.0&Tous droits réservés&© Sample Studio 2007&&support@studio.example&www.studio.example",
		
		"C'est nul! Heureusement que ce jeu existe!",
		"Votre moyenne est trop faible! Vous devez repasser par la case entraînement!",
		"Soyez plus rapide, plus concentré et l'ensemble de vos résultats s'améliorera!",
		"Vos résultats sont trop justes mais un petit effort et vous aurez la moyenne!",
		"Vos résultats sont dans l'ensemble proche de la moyenne, c'est encourageant, continuez!",
		"Certaines activités vous réussissent mieux que d'autres! Entraînez-vous sur celles qui font défaut!",
		"Travaillez encore vos points faibles et retentez le test! Vous verrez une amélioration.",
		"Félicitations! À ce niveau, il ne reste plus qu'à jouer plus rapidement.",
		"Il ne manque rien pour être à la perfection! Attention à ne pas faire trop d'erreurs!",
		"A ce niveau, c'est presque parfait! Vous êtes très doué!",
		"Je m'incline, vous êtes un génie! En tout cas sur ce test!", 
		
		"PLUS DE JEUX"
	};
	
	/**
	 * Indentation and blank lines differ from the other tables, for instance the deeper-indented
	 * shopping items, but only the comma-separated order counts. The same wording can sit at two
	 * ids: CUENTA stands where English has the COUNT activity name and again where it has
	 * ADDITION. Each position is looked up on its own, so editing one leaves the other unchanged.
	 * Headings and their help paragraph follow the English order activity by activity, so a new
	 * activity's texts have to be inserted at the same place in every table.
	 */
	private static String[] spanishStrings = {
		"Pasar",
		"Confirmar",
		"Atrás",
		"Iniciar",
		"Salir",
		
		"SELECCIONA",
		"TU IDIOMA",
		"PRUEBA",
		"ENTRENAMIENTO",
		
		"PROGRESO",
		"OPCIÓN",
		"AYUDA",
		"ACERCA DE",
		"SALIR",
		
		"CÁLCULO",
		"EN EL MERCADO",
		"RESTAURANTE",
		"CARTAS",
		"BALANCES",
		"FORMAS",
		"CÓDIGO SECRETO",
		"MIS PLATOS",
		"CALORÍAS",
		"OVEJAS",
		"ORIENTACIÓN",
		"CUENTA",
		"Encadena 4 actividades para obtener la mejor puntuación. " +
		"Sé rápido y avispado. ¡Adelante!",
		
		"Esta actividad está terminada. Pulsa Siguiente para pasar a la próxima actividad.",
		"¡Felicidades! Esta prueba ha terminado. Pulsa Siguiente para ver tus resultados.",
		
		"MATEMÁTICAS",
		"LÓGICA",
		"MEMORIA",
		"VISUAL",
		
		"Menú",
		"Volver a jugar",
		"Continuar",
		"PULSAR SIGUIENTE",
		"PASAR LA PREGUNTA,",
		"¿Salir?",
		"no",
		"sí",
		
		"¿ACTIVAR EL SONIDO?",
		"?:",
		
		"MEMORIZA ESTE CÓDIGO:",
		"MARCA EL CÓDIGO:",
		
		"Tienes que memorizar una serie de cifras. Una vez la tengas en la cabeza, " +
		"pulsa Siguiente. Ahora tienes que marcar esas cifras con la ayuda del teclado.",
		
		"MEMORIZA ESTA LISTA:",
		"¿QUIÉN ES EL INTRUSO?",
		"¿QUIÉNES SON LOS INTRUSOS?",
		"INTRUSO",
			"PLÁTANOS",
			"TOMATES",
			"CHOCOLATE",
			
			"PEINE",
			"LEJÍA",
			"PASTAS",
		
			"ARROZ",
			"ESPECIAS",
			"CARNE",

			"PESCADO",
			"DESODORANTE",
			"DENTÍFRICO",
		
			"PATATAS",
			"CHARCUTERÍA",
			"BEBIDAS",
			
			"CONGELADOS",
			"HELADO",
			"AGUA",
			
			"ENSALADA",
			"GALLETAS",
			"APERITIVO",
			
			"CAFÉ",
			
			"JABÓN",
			"CALCETINES",
			"CHAMPÚ",
			"CEPILLO",
			"LEGUMBRES",
			
			"QUESO",
			
			"AZÚCAR",
			"PAN",
		
		"Aquí tienes una lista de ingredientes. Memoriza todos los elementos. " +
		"Una vez memorizados, pulsa Siguiente. A continuación tendrás que encontrar " +
		"a los intrusos que se han colado en la nueva lista.",
		
		"MEMORIZA LAS CALORÍAS:",
		"RESPONDE:",
		"Aquí tienes una lista de productos asociados a su valor calórico. Memorízalos. " +
		"Una vez memorizados, pulsa Siguiente. Encuentra a continuación a qué producto " +
		"corresponde el valor calórico real que aparece. Para responder, usa la tecla " +
		"(1, 2 ó 3) correspondiente a la respuesta correcta.",
		
		"ELIGE LA",
		"CARTA CORRECTA:",
		"Sólo falta una carta para completar la serie. Encuéntrala. " +
		"Para responder, usa la tecla (1, 2 ó 3) correspondiente a la respuesta correcta.",
		
		"ELIGE EL PRODUCTO",
		"MÁS PESADO:",
		"Con ayuda de los pesos de la pantalla, determina el producto más pesado. " +
		"Para responder, usa la tecla (1, 2 ó 3) correspondiente a la respuesta correcta.",
		
		"ELIGE EL",
		"OBJETO CORRECTO:",
		"Sólo falta una figura para completar la serie. De ti depende encontrarla." +
		" Para responder, usa la tecla (1, 2 ó 3) correspondiente a la respuesta correcta.",
		
		"MARCA EL",
		"NÚMERO CORRECTO:",
		"Completa las ecuaciones propuestas marcando las cifras que faltan con ayuda del teclado del teléfono.",
		
		"TÚ COMPRAS:",
		"BUSCA EL TOTAL",
		"A PAGAR:",
		"Como en el mercado, se te muestra el precio del kilo de diferentes productos. " +
		"En función de la cantidad que compres, determina el precio que tendrás que pagar. " +
		"Marca el total con el teclado.",
		
		"MARCA EL CAMBIO",
		"A DEVOLVER:",
		"CUENTA",
		"Calcula cuánto te traerá el tendero en función de la cantidad que le has dado. " +
		"Marca el total con el teclado.",
		
		"INDICA EL COLOR DE LAS",
		"OVEJAS MÁS NUMEROSAS:",
		"Se colocan ovejas de colores en un prado. Tendrás que determinar el color de las " +
		"ovejas más numerosas. Para responder, usa la tecla (1, 2 ó 3) correspondiente a la " +
		"respuesta correcta.",
		
		"DESIGNA TU",
		"PUNTO DE DESTINO:",
		"TÚ ESTÁS AQUÍ",
		"EL TRAYECTO:",

		"La cruz roja indica tu posición inicial en el plano. " +
		"Siguiendo las indicaciones de izquierda y derecha, " +
		"determina el lugar al que llegarás. Para responder, usa la tecla (1, 2 ó 3) " +
		"correspondiente a la respuesta correcta.",
		
		"MARCA EL",
		"NÚMERO DE ALIMENTOS:",
		"Se te propone un grupo de productos. Cuenta cuántas veces está representado el " +
		"producto sobre el que se te pregunta. Marca el número con el teclado.",
		
		"ÚLTIMA PRUEBA",
		"Tu media es de ",
		"pts",
		
		"TUS RESULTADOS EN LAS PRUEBAS",
		"Las 5 últimas pruebas",
		"5 últimas pruebas/categoría",
		
		"Matemáticas",
		"Lógica",
		"Memoria",
		"Visual",
		
		"Tus mejores puntuaciones",
		"en el entrenamiento",
		
		"IDIOMA:",
		"SONIDO:",
		"PONER A CERO",
		"Resultado",
		
		"Siguiente",
		"Pausa",
		"Retomar",
		"Reiniciar",
		"Ayuda",
		"Volver al menú",
		
		"¡Bienvenido a Neuro Coach! &&Para descubrir el juego y entrenarte, " + 
		"ve a la etiqueta ENTRENAMIENTO que agrupa las 4 categorías: " +
		"Matemáticas - Lógica " +
		"- Visual - Memoria. Cada categoría comprende 3 actividades. &&Para cada " +
		"actividad, una respuesta correcta te reportará 20 puntos. Cuanto más " +
		"rápido respondas, más puntos consigues. Pero cuidado, cada error " +
		"te costará 15 puntos... &&Sé reactivo(a) y estate atento(a)." +
		" &&Preparado(a), mide tu forma cerebral participando en las PRUEBAS. Las pruebas " + 
		"se componen de 4 actividades al azar de todas las categorías." +
		" &&Al final de una actividad o de una prueba, puedes ver tus resultados en la " +
		"etiqueta PROGRESO. Neuro Coach es intuitivo pero puedes consultar la ayuda en " +
		"cualquiera de las actividades pulsando la tecla OPCIONES.",
		
		"Demasiadas pocas respuestas y demasiados errores para conseguir un buen resultado. " +
		"¡Entrénate!",
		"Eres bastante rápido(a), pero aún cometes demasiados errores. ¡Concéntrate!",
		"Tienes potencial, pero por ahora es demasiado bajo. Persevera.",
		"Justo la media. La rapidez y la atención son las claves del éxito.",
		
		"Muy pocos errores, pero juegas demasiado prudentemente. ¡Acelera el ritmo!",
		"Bien, pero debes mejorar en velocidad. Sé más reactivo(a).",
		"Buena actuación. Estás en el camino de la excelencia, ¡continúa así!",
		"Casi sin fallos, pero juegas demasiado lentamente.",
		
		"Muy pocos errores, bravo. ¡Dedícate a acelerar el ritmo a partir de ahora!",
		"Cercano a la perfección, ¡sigue mejorando tu eficacia! ¡Tu tiempo de respuesta debe disminuir!",
		"Estás hecho(a) para esto. Rápido(a) y eficaz, casi sin fallos. ¡Excelente!",
		"No hacer fallos está bien, pero hay que jugar mucho más rápido.",
		
		"Ningún fallo, ¡pero hay que encadenar las preguntas mucho más rápidamente!",
		"Perfecto. Pero los hay mejores. ¿Serás capaz?",
		"Realmente estás hecho(a) para esto. No tengo nada que objetar, es casi perfecto para este nivel.",
		"Me inclino ante ti, eres un genio.",
		
		
		"¿Volver a jugar?",
		"¿Volver al menú?",
		"¿Poner a cero?", 
		"Duración:",
		"Nb. respuestas:",
		"Respuestas correctas:",
		"% respuestas correctas:",
		"Cuenta total:",
		
		"La evolución de tus resultados en las 5 últimas pruebas para la actividad ",
		"La evolución de tus resultados en las 5 últimas pruebas para el conjunto de actividades.",
		
		"¡No demasiado bien para la primera prueba! ¡Por suerte existe este juego!",
		"¡Bah! ¡Puedes hacerlo mejor! ¡¿Has pensado en entrenar?!",
		"¡No está mal! ¡Para ser el principio empiezas bien!",
		"¡Felicidades! ¡Muy buen resultado para ser la primera vez! ¡Continúa!",
		"¡Tu cerebro parece en forma! ¡Intenta otra prueba para confirmarlo!",
		"Progresando, ¡sigue así!",
		"¡Un resultado alentador, sigue así!",
		"Tu actuación mejora, persevera, ¡el entrenamiento merece la pena!",
		"¡Has bajado! ¡No estás muy en forma hoy!",
		
		"C.",
		"Entrénate bien antes de comenzar una prueba.",
		"s.",
		"%",
		"p",
		"Última prueba",
		"Tu progreso",
		"En el entrenamiento",
		"Tiempo",
		"Nb. respuestas",
		"Resp. correc.",
		"% correctas",
		"Cuenta total",
		"PULSA SIGUIENTE.",
		"PARA RESPONDER.",
		
		"Ninguna prueba realizada.",
		
		"Sst GALVIVO&Version 1.0&Todos los derechos reservados&© Sample Studio 2007&&support@studio.example&www.studio.example", 
		
		"¡Fatal! ¡Menos mal que existe este juego!",
		"¡Tu media es demasiado baja! ¡Deberías volver a la casilla de entrenamiento!",
		"¡Sé más rápido(a), concéntrate más y el conjunto de tus resultados mejorará!",
		"Tus resultados son demasiado justos pero ¡con un pequeño esfuerzo llegarás a la media!",
		"Tus resultados son en conjunto próximos a la media. Es alentador. ¡Sigue así!",
		"¡Algunas actividades se te dan mejor que otras! ¡Entrena en las que se te dan peor!",
		"¡Trabaja sobre tus puntos débiles y vuelve a intentar la prueba! Verás como mejoras.",
		"¡Felicidades! A este nivel lo único que hace falta es jugar más rápidamente.",
		"¡No queda nada para llegar a la perfección! ¡Cuidado con hacer demasiados errores!",
		"A este nivel, ¡es casi perfecto! ¡Estás hecho(a) para esto!",
		"¡Me inclino ante ti, eres un genio! ¡Al menos en esta prueba!",
		
		"MÁS JUEGOS"
	};
	
	/**
	 * Several headings are split across two consecutive ids, a first half and a second half such
	 * as WÄHLE DIE then KORREKTE KARTE:. A translation may move words between the halves, as GIB
	 * DEN and KAUFPREIS EIN: do against the English ENTER THE AMOUNT and TO PAY:, but it must keep
	 * both entries. Folding a heading into one entry would leave its second id holding the next
	 * text instead. A word used in two roles, such as Weiter for both continue and next, still
	 * occupies two separate ids.
	 */
	private static String[] germanStrings = {
		"Überspringen",
		"Bestätigen",
		"Zurück",
		"Start", 
		"Beenden",
		
		"WÄHLE",
		"DEINE SPRACHE",
		"TEST",
		"TRAINING",
		
		"FORTSCHRITT",
		"OPTIONEN",
		"HILFE",
		"ÜBER",
		"BEENDEN",
		
		"RECHNEN",
		"AUF DEM MARKT",
		"IM RESTAURANT",
		"KARTEN",
		"WAAGE",
		"FORMEN",
		"GEHEIMCODE",
		"MEIN EINKAUF",
		"KALORIEN",
		"SCHAFE",
		"ORIENTIERUNG",
		"ZÄHLEN",
		"Verbinde 4 Aktivitäten miteinander, um die höchste Punktzahl zu " +
		"erreichen. Sei schnell und spiele klug. Los!",
		
		"Diese Aktivität ist abgeschlossen. Klicke auf Weiter, um die nächste Aktivität aufzurufen.",
		"Gratulation! Dieser Test ist abgeschlossen. Klicke auf Weiter, um dir deine Ergebnisse anzusehen.",
		
		"MATHEMATIK",
		"LOGIK",
		"GEDÄCHTNIS",
		"VISUELL",
		
		"Menü",
		"Erneut spielen",
		"Weiter",
		"DRÜCKE WEITER",
		"FRAGE ÜBERSPRINGEN,",
		"Beenden?",
		"Nein",
		"Ja",
		
		"SOUND AKTIVIEREN?",
		"?:",
		
		"MERKE DIR DEN CODE:",
		"GIB DEN CODE EIN:",
		
		"Du musst dir eine Zahlenreihe merken. Wenn du soweit bist, klicke auf " + 
		"Weiter." +
		"Du musst die Zahlen mit den Zahlentasten eingeben.",
		
		"MERKE DIR DIE LISTE:",
		"WELCHER ARTIKEL IST NEU?",
		"WELCHE ARTIKEL SIND NEU?",
		"NEU",
		
		"BANANEN", 
		"TOMATEN",
		"SCHOKOLADE",
		"KAMM",
		
		"BLEICHE",
		"PASTA",
		"REIS",
		"GEWÜRZE",
		
		"FLEISCH",
		"FISCH",
		"DEODORANT",
		"ZAHNPASTA",
		
		"KARTOFFELN",
		"WURST",
		"GETRÄNKE",
		"GEFRIERGUT",
		
		"EISCREME",
		"WASSER",
		"SALAT",
		"KEKSE",
		"APERITIF",
		"KAFFEE",
		
		"SEIFE",
		"SOCKEN",
		"SHAMPOO",
		"BÜRSTE",
		"GEMÜSE",
		
		"KÄSE",
		
		"ZUCKER",
		"BROT",
		
		"Hier ist eine Einkaufsliste. Merke dir alle Artikel." + 
		"Wenn du soweit bist, klicke auf Weiter." +
		"Danach musst du alle neuen Artikel finden, die der neuen Liste hinzugefügt wurden.",
		
		"MERKE DIR DIE KALORIEN:",
		"ANTWORT:",
		
		"Hier ist eine Produktliste mit Brennwerten.Merke sie dir. " + 
		"Wenn du soweit bist, klicke auf Weiter.Finde dann das dem gezeigten Brennwert " +
		"zugeordnete Produkt." +
		"Drücke die Taste (1, 2 oder 3), die der richtigen Antwort entspricht.",
		
		"WÄHLE DIE",
		"KORREKTE KARTE:",
		"Eine Karte fehlt, um die Sequenz zu vervollständigen. " +
		"Finde sie." +
		"Drücke die Taste (1, 2 oder 3), die der richtigen Antwort entspricht.",
		
		"WÄHLE DAS",
		"SCHWERSTE PRODUKT:",
		"Finde das schwerste Produkt mithilfe der Waage." +
		"Drücke die Taste (1, 2 oder 3), die der richtigen Antwort entspricht.",
		
		"WÄHLE DAS",
		"KORREKTE OBJEKT:",
		"Eine Form fehlt, um die Sequenz zu vervollständigen. " +
		"Finde sie." +
		"Drücke die Taste (1, 2 oder 3), die der richtigen Antwort entspricht.",
		
		"GIB DIE",
		"KORREKTE ZAHL EIN:",
		"Vervollständige die gezeigten Gleichungen, indem du die fehlenden Zahlen über die Telefontasten eingibst.",
		
		"DU KAUFST:",
		"GIB DEN",
		"KAUFPREIS EIN:",
		"Wie im Markt wird der Produktpreis per Kilo angezeigt." +
		"Gib den Kaufpreis laut der gekauften Menge ein." +
		"Gib den Betrag über die Tastatur ein.",
		
		"GIB DAS",
		"WECHSELGELD EIN:",
		"ADDITION",
		"Berechne anhand des Betrags, den du gegeben hast," + 
		" wie viel Geld du zurückbekommst." +
		"Gib den Betrag über die Tastatur ein.",
		
		"GIB DIE FARBE DER GRÖSSTEN",
		"GRUPPE VON SCHAFEN EIN:",
		"Verschiedenfarbige Schafe stehen auf einem Feld." +
		"Du musst die Farbe der Schafe eingeben, die am häufigsten vorkommt." +
		"Drücke die Taste (1, 2 oder 3), die der richtigen Antwort entspricht.",
		
		"ZEIGE DEINEN",
		"ZIELPUNKT:",
		"DU BIST HIER",
		"DIE ROUTE:",
		"Das rote Kreuz auf der Karte markiert deine Startposition." +
		"Finde deinen Zielpunkt, indem du den angegebenen Richtungen von links nach rechts folgst." +
		"Drücke die Taste (1, 2 oder 3), die der richtigen Antwort entspricht.",

		"GIB DIE ZAHL",
		"DER NAHRUNGSMITTEL EIN:",
		"Du bekommst eine Reihe von Produkten." +
		"Zähle, wie oft das gewünschte Produkt gezeigt wird." +
		"Gib die Zahl über die Tastatur ein.",
		
		"LETZTER TEST",
		"Dein Durchschnitt beträgt ",
		"Pkte",
		
		"DEINE TESTERGEBNISSE",
		"Die letzten 5 Tests",
		"5 letzten Tests/Kategorie",
		
		"Mathematik",
		"Logik",
		"Gedächtnis",
		"Visuell",
		
		"Deine höchste Punktzahl",
		"im Training",
		
		"SPRACHE:",
		"SOUND:", 
		"AUF NULL SETZEN",
		
		"Ergebnis",
		
		"Weiter",
		"Pause", 
		"Fortsetzen",
		"Neu beginnen",
		"Hilfe",
		"Zurück zum Menü",
		
		"Hallo und willkommen bei Neuro Coach! &&Um mehr über das Spiel zu erfahren" + 
		" und mit dem Training zu beginnen, gehe zum Abschnitt TRAINING, " +
		"der 4 Kategorien enthält:Mathematik - Logik - Visuell - Gedächtnis. " +
		"Jede Kategorie besteht aus 3 Aktivitäten. &&Eine richtige Antwort in jeder" +
		" Kategorie bringt dir 20 Punkte.Je schneller du antwortest, desto mehr " +
		"Punkte erzielst du! Aber Vorsicht, jeder Fehler kostet dich 15 Punkte ... " + 
		"&&Sei aufmerksam und konzentriert! &&Bereit? Nimm an den TESTS teil und pr" +
		"üfe deine geistigen Fähigkeiten.Die Tests bestehen aus 4 Aktivitäten," +
		" die in jeder Kategorie zufällig gewählt werden. " +
		"&&Am Ende einer Aktivität oder eines Tests findest du deine Ergebnisse im " +
		"Abschnitt FORTSCHRITT.Neuro Coach ist einfach zu verwenden." + 
		" Du kannst aber während jeder Aktivität die Hilfe aufrufen, indem du die Taste OPTIONEN drückst.",
		
		"Zu wenige Antworten und zu viele Fehler, um eine gute Punktzahl zu erhalten." + 
		" Du musst üben!", 
		"Du bist recht schnell, machst aber noch zu viele Fehler. Bleibe konzentriert!",
		"Du besitzt Potenzial, aber deine Ergebnisse sind momentan zu schlecht. Versuche es weiter.",
		"Du gehörst zum guten Durchschnitt. Schnelligkeit und Konzentration sind die Schlüssel zum Erfolg.",
		
		"Sehr wenige Fehler, aber du spielst zu vorsichtig. Erhöhe das Tempo!", 
		"Gut, aber du musst schneller werden. Reagiere schneller.",
		"Gute Leistung. Du bist auf dem Weg zur Perfektion, weiter so!",
		"Nahezu fehlerfrei, aber du spielst zu langsam.",
		
		"Sehr wenige Fehler, gut gemacht! Spiele jetzt mit höherem Tempo!", 
		"Nahezu perfekt, verbessere nur deine Effizienz! Du musst deine Reaktionszeit verkürzen!",
		"Du bist wirklich sehr klug. Schnell, effizient und fast fehlerfrei. Exzellent!",
		"Fehlerfrei, das ist gut, aber du musst viel schneller spielen.",
		
		"Keine Fehler, aber du musst die Fragen schneller beantworten!", 
		"Perfekt, aber du kannst es noch besser. Bist du dazu fähig?",
		"Du bist wirklich sehr intelligent. Was soll ich sagen, auf diesem Level bist du praktisch perfekt.",
		"Ich verneige mich vor dir. Du bist ein Genie.",
		
		"Erneut spielen?",
		"Zurück zum Menü?",
		"Auf Null setzen?",
		"Zeit:",
		"Anz. Antworten:",
		"Korrekte Antworten:",
		"Korrekte Antworten in %:",
		"Gesamtpunkte:",
		
		"Die Übersicht deiner Ergebnisse der letzten 5 Tests bei der Aktivität ",
		"Die Übersicht deiner Ergebnisse der letzten 5 Tests in allen Aktivitäten.",
		"Nicht gut für den ersten Test! Gut für dich, dass es dieses Spiel gibt!",
		"Tja, könnte besser sein! Hast du mal über ein wenig Üben nachgedacht?",
		"Nicht übel! Das ist ein guter Anfang!",
		"Gratulation! Eine sehr nette Punktzahl für den ersten Versuch! Weiter so!",
		"Dein Gehirn scheint in guter Form zu sein! Mach einen weiteren Test, um es zu bestätigen!",
		"Du machst Fortschritte, weiter so!",
		"Ermutigende Ergebnisse, weiter so!",
		"Deine Leistung wird besser. Bemühe dich weiter, Übung macht sich bezahlt!",
		"Schlechter als sonst! Heute bist du nicht in bester Form!",
		
		"K.",
		"Übe ein wenig vor dem Test.",
		"S.",
		"%",
		"P",
		"Letzter Test",
		"Dein Fortschritt",
		"Im Training",
		"Zeit",
		"Anz. Antworten:", 
		"Korr. Ant.:",
		"% Korr. Ant.:", 
		"Gesamtpunkte:",
		"DRÜCKE WEITER",
		"UM ZU ANTWORTEN.",
		
		"Kein Test durchgeführt.",
		
		"Sst GALVIVO&Version 1.0&Alle Rechte vorbehalten&© Sample Studio 2007&&support@studio.example&www.studio.example", 
		
		"Ein schlimmes Ergebnis! Gut für dich, dass es dieses Spiel gibt!",
		"Dein Durchschnitt ist zu niedrig! Du musst zurück in den Trainingsbereich!",
		"Wenn du schneller wirst und dich besser konzentrierst, wirst du alle Testergebnisse verbessern!",
		"Deine Ergebnisse sind okay, aber mit ein wenig Anstrengung wirst du den Durchschnitt erreichen!",
		"Dein Gesamtergebnis nähert sich dem Durchschnitt. Das ist ermutigend, weiter so!",
		"In manchen Aktivitäten bist du besser als in anderen! Trainiere die Aktivitäten, in denen du besser werden musst!",
		"Arbeite weiter an deinen Schwachstellen und wiederhole den Test! Du wirst eine Verbesserung feststellen.",
		"Gratulation! Auf dieser Stufe musst du lediglich ein wenig schneller spielen.",
		"Du hast fast Perfektion erreicht! Achte darauf, nicht zu viele Fehler zu machen!",
		"Auf dieser Stufe ist es fast perfekt. Du bist sehr begabt!",
		"Ich verneige mich vor dir! Zumindest bei diesem Test!",
	
		"MEHR SPIELE"
	};
	
	
	/**
	 * Some entries carry markers that belong to the data rather than to the language. The help
	 * text separates passages with &&, and the about entry splits its parts with single & signs
	 * and one doubled &&. The average phrase ends with a space, as its counterpart does in each
	 * table. These markers and the trailing space should stay at the same spots in any new
	 * translation. Short entries such as ?:, % and the one-letter units are repeated per language
	 * even where they read the same, because each table has to fill every id.
	 */
	private static String[] italianStrings = {
		"Salta",
		"Accetta",
		"Indietro",
		"Avvia",
		"Esci",
		
		"SCEGLI",
		"LINGUA",
		"TEST",
		"ALLENAMENTO",
		
		"PROGRESSO",
		"OPZIONE",
		"GUIDA",
		"INFO",
		"ESCI",
		
		"CALCOLO",
		"AL MERCATO",
		"AL RISTORANTE",
		"CARTE",
		"BILANCE",
		"FORME",
		"CODICE SEGRETO",
		"ACQUISTO",
		"CALORIE",
		"PECORELLE",
		"ORIENTAMENTO",
		"CONTO",
		"Concatena 4 attività per realizzare il punteggio migliore. " +
		"Sii rapido e furbo. Via!",
		
		"Questa attività è terminata. Fai clic su Avanti per passare a quella seguente.",
		"Congratulazioni! Questo test è terminato. Fai clic su Avanti per visualizzare i risultati.",
		
		"MATEMATICA",
		"LOGICA",
		"MEMORIA",
		"COLPO D'OCCHIO",
		
		"Menu",
		"Gioca di nuovo",
		"Continua",
		"PREMI AVANTI",
		"SALTA LA DOMANDA,",
		"Uscire?",
		"no",
		"sì",
		
		"ATTIVARE L'AUDIO?",
		"?:",
		
		"MEMORIZZARE QUESTO CODICE:",
		"INSERISCI IL CODICE:",
		
		"Dovrai memorizzare una serie di cifre, dopodichè fai clic su Avanti."+ 
		" A  questo punto, inserisci tali cifre con l'aiuto del tastierino.", 
		
		"MEMORIZZA LA LISTA:",
		"CHI È L'INTRUSO?",
		"QUALI SONO GLI INTRUSI?",
		"INTRUSO",
		
		"BANANE", 
		"POMODORI",
		"CIOCCOLATO",
		"PETTINE",
		"CANDEGGINA",
		"PASTA",
		"RISO",
		"SPEZIE",
		"CARNE",
		
		"PESCE",
		"DEODORANTE",
		"DENTIFRICIO",
		"PATATE",
		"SALUMI",
		"BEVANDE",
		"SURGELATI",
		"GELATO",
		"ACQUA",
		"INSALATA",
		"BISCOTTI",
		"APERITIVO",
		"CAFFÉ",
		"SAPONE",
		"CALZINI",
		"SHAMPOO",
		"SPAZZOLA",
		"VERDURA",
		"FORMAGGIO",
		"ZUCCHERO",
		"PANE",
		
		"Ecco una lista della spesa. Memorizza tutti gli elementi. Dopodichè, fai clic su Avanti." +
		" Dovrai ritrovare l'intruso, o gli intrusi, inseriti nella nuova lista.",
		
		"MEMORIZZA LE CALORIE:",
		"RISPONDI:",
		
		"Ecco un elenco di prodotti associati al loro valore calorico. " +
		"Memorizzali tutti, dopodichè fai clic su Avanti. Dovrai identificare " +
		"a quale prodotto corrisponde il valore calorico reale indicato. " +
		"Per rispondere, premi il tasto (1, 2 o 3) corrispondente alla risposta esatta.",
		
		"SCEGLI LA",
		"CARTA GIUSTA:",
		"Manca solo una carta per completare la serie. Trovala. " +
		"Per rispondere, premi il tasto (1, 2 o 3) corrispondente alla risposta esatta.",
		
		"SCEGLI IL PRODOTTO",
		"PIÙ PESANTE:",
		"Aiutandoti con le bilance visualizzate sullo schermo, " +
		"determina il prodotto più pesante. " +
		"Per rispondere, premi il tasto (1, 2 o 3) corrispondente alla risposta esatta.", 
		
		"SCEGLI",
		"L'OGGETTO GIUSTO:",
		"Manca solo una forma per completare la serie. Toccherà a te ritrovarla. " +
		"Per rispondere, premi il tasto (1, 2 o 3) corrispondente alla risposta esatta.",
		
		"INSERISCI IL",
		"NUMERO CORRETTO:",
		"Completa le equazioni proposte inserendo le cifre mancanti, " +
		"con l'aiuto del tastierino del telefono.",
		
		"HAI EFFETTUATO DEGLI ACQUISTI:",
		"INSERISCI IL TOTALE",
		"DA PAGARE:",
		"Proprio come al mercato, ti viene indicato il prezzo al chilo dei vari prodotti." + 
		" Determina il prezzo da pagare sulla base della quantità che acquisterai. " +
		"Inserisci il totale con il tastierino.",
		
		"INSERISCI IL",
		"RESTO:",
		"CONTO",
		"Trova il totale del resto che ti restituirà il cameriere, sulla base della cifra che gli hai dato." +
		" Inserisci il totale con il tastierino.",
		
		"INDICA IL COLORE DELLE",
		"PECORELLE PIÙ NUMEROSE:",
		"In un prato troverai alcune pecorelle di vari colori. Dovrai determinare qual è " +
		"il colore delle pecorelle più numerose. " +
		"Per rispondere, premi il tasto (1, 2 o 3) corrispondente alla risposta esatta.", 
		
		"DESIGNA IL TUO",
		"PUNTO DI ARRIVO:",
		"TU SEI QUI",
		"TRAGITTO:",
		
		"La croce rossa indica la tua posizione iniziale. " +
		"Seguendo le istruzioni indicate, da sinistra a destra," +
		" determina il tuo luogo di arrivo. " +
		"Per rispondere, premi il tasto (1, 2 o 3) corrispondente alla risposta esatta.",
		
		"INSERISCI IL",
		"NUMERO DI ALIMENTI:",
		"Ti viene proposto un insieme di prodotti." +
		" Conta quante volte il prodotto richiesto viene rappresentato. "+
		"Inserisci il numero con il tastierino.",
			
		"ULTIMO TEST",
		"La tua media è di ",
		"pti",
				
		"I TUOI RISULTATI AI TEST",
		"Gli ultimi 5 test",
		"5 ultimi test/categoria",
		
		"Matematica",
		"Logica",
		"Memoria",
		"Colpo d'occhio",
		
		"I tuoi punteggi migliori",
		"in allenamento",
		
		"LINGUA:",
		"AUDIO:",
		"AZZERA",
		"Risultato",
		
		"Avanti",
		"Pausa",
		"Riprendi",
		"Ricomincia",
		"Guida",
		"Torna al menu",
		
		"Salve e benvenuto a Neuro Coach! &&Per scoprire il gioco e allenarti, " + 
		"vai su ALLENAMENTO, dove vengono raggruppate le 4 categorie: Matematica - " +
		"Logica - Colpo d'occhio - Memoria. Ogni categoria comprende 3 attività. " +
		"&&Per ciascuna attività, una risposta esatta ti farà guadagnare 20 punti. " +
		"Più risponderai rapidamente e maggiore sarà il numero di punti ottenuti, " +
		"ma stai attento! Ogni errore ti costerà 15 punti... &&Devi essere veloce e attento/a. " +
		"&&Dai, metti alla prova il tuo cervello e partecipa ai TEST. I test comprendono 4 attività scelte a caso in ciascuna categoria. " +
		"&&Alla fine di una attività o di un test, visualizza tutti i risultati nella sezione PROGRESSO. Neuro " +
		"Coach è un gioco intuitivo, tuttavia potrai visualizzare la guida relativa a ciascuna attività premendo il pulsante OPZIONI.",
		
		"Troppe poche risposte e troppi errori per ottenere un buon punteggio. " +
		"Allenati!",
		"Sei piuttosto rapido, ma commetti ancora troppi errori. Non perdere la concentrazione!",
		"La stoffa non ti manca, ma devi ancora lavorarci su. Non mollare.",
		"Sei nella media esatta. Rapidità e attenzione sono le chiavi del successo.",
		
		"Pochissimi errori, ma hai giocato in modo troppo prudente. Accelera il ritmo!",
		"Bene, ma devi diventare più veloce. Sii più reattivo/a.",
		"Buon risultato. Sei sulla via del successo, continua così!",
		"Quasi nessun errore, però giochi troppo lentamente.",
		
		"Pochissimi errori, bravo. Adesso gioca con un ritmo più veloce!",
		"Hai quasi raggiunto la perfezione, devi solo migliorare la tua efficacia! Il tuo tempo di risposta deve diminuire!",
		"Sei molto dotato/a. Rapido ed efficace, quasi senza errori. Eccellente!",
		"Va bene non commettere errori, ma bisogna giocare molto più rapidamente.",
		
		"Nessun errore, ma devi essere molto più veloce a concatenare le domande!",
		"Perfetto, ma si può fare di meglio. Tu sei in grado di riuscirci?",
		"Sei davvero molto dotato/a. Non ho nulla da dire, a questo punto è quasi perfetto.",
		"Mi inginocchio di fronte al genio.",
		
		"Giocare di nuovo?",
		"Tornare al menu?",
		"Azzerare?",
		"Durata:",
		"Num. risposte:",
		"Risposte esatte:",
		"% risposte esatte:",
		"Punteggio:",
		
		"L'evoluzione dei tuoi risultati negli ultimi 5 test relativi all'attività ",
		"L'evoluzione dei tuoi risultati negli ultimi 5 test relativi all'insieme delle attività.",
		
		"Non è malaccio come primo test! Meno male che esiste questo gioco!",
		"Bah! Puoi fare di meglio! Hai mai pensato di allenarti?!",
		"Non male! Te la sei cavata bene per un novellino!",
		"Congratulazioni! Bel punteggio per essere la prima volta! Continua così!",
		"Il tuo cervello è in forma! Mettilo alla prova con un altro test per averne la conferma!",
		"Stai facendo passi avanti, continua così!",
		"Il risultato è incoraggiante, non mollare!",
		"Il tuo rendimento sta migliorando, insisti, l'allenamento paga sempre!",
		"Sei calato! Oggi non sei molto in forma!",
		
		"C.",
		"Allenati bene prima di iniziare un test.",
		"s.",
		"%",
		"p",
		"Ultimo test",
		"Il tuo progresso",
		"Allenamento",
		"Tempi",
		"Num. risposte",
		"Risp. esatte.",
		"% risp. esatte",
		"Punteggio",
		"PREMI AVANTI.",
		"PER RISPONDERE.",
		
		"Nessun test effettuato.",
		
		"Sst GALVIVO&Versione 1.0&Tutti i diritti riservati&© Sample Studio 2007&&support@studio.example&www.studio.example",
		
		"Scarso! Meno male che esiste questo gioco!",
		"La media è troppo bassa! Devi tornare alla sezione allenamento!",
		"Sii più rapido e più concentrato, così vedrai che i tuoi risultati miglioreranno!",
		"È appena sufficiente, tuttavia sei vicino alla media!",
		"Risultati vicinissimi alla media! È incoraggiante, continua così!",
		"Alcune attività ti riescono meglio di altre! Allenati in quelle da migliorare!",
		"Lavora sui tuoi punti deboli e vedrai un miglioramento.",
		"Congratulazioni! A questo punto devi solo acquistare maggior rapidità.",
		"Quasi perfetto! Attento a non commettere troppi errori!",
		"A  questo punto è quasi perfetto! Sei molto dotato!",
		"Mi inginocchio di fronte al genio! Genio di questo test, si intende!",
		
		"PIÙ GIOCHI"
	};
	
	// Index follows languageNames: 0 English, 1 French, 2 Spanish, 3 German, any other Italian
	public static void setLanguage(final int language) {
		// Must run before anything reads Translations.strings, because that field is null until the first
		// call. Only the array reference is assigned, so Translations.strings and the chosen private
		// table are the same array object. Writing into Translations.strings[i] therefore changes that
		// language's table for as long as the program runs.
		if (language == 0) {
			// Handles language 0. Afterwards strings and englishStrings are the same array, so
			// strings[0] is Skip and strings[2] is Back. A later call only replaces the reference.
			// Code that kept the old array in its own variable goes on reading the old language,
			// while code that reads Translations.strings each time sees the switch at once. String
			// elements are immutable, so a text already fetched keeps its wording.
			strings = englishStrings;
		}
		else if (language == 1) {
			// Handles language 1. Positions line up with the English table, so strings[1] becomes
			// Valider where English gives Confirm, and strings[7] stays TEST because that word is
			// the same in both. A text that reads the same in two languages still needs its own
			// entry here. This class offers no fallback to another table for an id a table lacks.
			strings = frenchStrings;
		}
		else if (language == 2) {
			// Handles language 2. Here strings[7] becomes PRUEBA where English and French both
			// give TEST, which is why every table fills each id with its own wording rather than
			// sharing entries. Index 15 holds CÁLCULO, the first activity name. Accented capitals
			// like this one depend on the source being compiled in its saved encoding, like the
			// rest of the table.
			strings = spanishStrings;
		}
		else if (language == 3) {
			// Handles language 3. strings[4] becomes Beenden and strings[13] becomes BEENDEN;
			// English makes the same split with Quit and QUIT. Upper-case and lower-case forms of
			// one word are therefore separate ids, and nothing here derives one from the other by
			// case conversion. The German table uses capital P and S for the short units where the
			// other tables use lower-case letters, a per-language choice held in the data.
			strings = germanStrings;
		}
		else { // italian
			// Handles language 4 and also any value the earlier tests miss, such as 5, 99 or -1,
			// since there is no range check. setLanguage therefore never throws, and once it has
			// run strings is never null. For example, setLanguage(4) gives strings[5] SCEGLI and
			// strings[6] LINGUA, the two entries that read CHOOSE and YOUR LANGUAGE in English.
			strings = italianStrings;
		}
	}
}
